/*
 * Holds one set of trade-list filter choices as mutable string fields, many paired as a code and
 * its display text, such as transStatus with transStatusTxt. Every field has a default, so a
 * no-argument instance exists. Serializable lets the whole set travel as one value, and clone
 * gives a copy callers can edit without touching the original.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Code shrinking keeps this class and its field names as they are, so the serialized form stays
 * stable.
 */
@Keep
data class TradeFilterOptionConfig(
    /**
     * 机构号
     */
    var agentNo: String = "",
    /**
     * 机构号名称
     */
    var agentTxt: String = "",
    /**
     * 商户编号/终端SN/收银员
     */
    var merchantItem: String = "",
    /**
     * 商户编号/商户名称
     */
    var userId: String = "",
    /**
     * 政策组编号
     */
    var policyNo: String = "",
    /**
     * 政策组名称
     */
    var policyTxt: String = "",
    var productNo: String = "",
    var productText: String = "",
    /**
     * 是否活动交易
     */
    var activityTransFlag: String = "",
    /**
     * 终端SN
     */
    var deviceSn: String = "",
    /**
     * 交易状态
     */
    var transStatus: String = "",
    var transStatusTxt: String = "",
    /**
     * 入账状态
     */
    var settleStatus: String = "",
    var settleStatusTxt: String = "",
    /**
     * 分润状态
     */
    var settleType: String = "",
    var settleTypeTxt: String = "",
    /**
     *  支付方式
     */
    var payMethod: String = "",
    var payMethodTxt: String = "",
    var payTypeParent: String = "",
    var payTypeParentTxt: String = "",
    /**
     *  开始交易时间
     */
    var beginTransTime: String = "",
    /**
     *  结束交易时间
     */
    var endTransTime: String = "",
    /**
     * 卡类型
     */
    var cardType: String = "",
    var cardTypeTxt: String = "",
    /**
     * 是否重调交易
     */
    var addServiceFeeFlag: String = "",
    /**
     * 是否划线交易
     */
    var addFlowFeeFlag: String = "",
    /**
     * 交易订单号
     */
    var transOrderNo: String = "",
    /**
     * 订单数
     */
    var orderSign: String = "",
    var orderSignTxt: String = "",
    /**
     * 是否保费交易
     */
    var addPremiumFeeFlag: String = "",
): Serializable,Cloneable{

    /**
     * Object.clone copies each field reference, and every field is a String, so reassigning a var
     * on the copy leaves this instance unchanged.
     */
    public override fun clone(): TradeFilterOptionConfig {
        return try {
            val o = super.clone()
            if (o is TradeFilterOptionConfig) {
                o
            } else {
                TradeFilterOptionConfig()
            }
        } catch (e: CloneNotSupportedException) {
            TradeFilterOptionConfig()
        }

    }
}

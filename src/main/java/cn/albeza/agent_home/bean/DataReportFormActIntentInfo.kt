package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 *     desc   :  数据报表 意图
 */
@Keep
data class DataReportFormActIntentInfo(
    /**
     * 意图类型
     */
    var intentType: String,
    /**
     * 是否第三方数据
     */
    var isThirdPartyData: Boolean = false,
    /**
     * 代理商编号
     */
    var agentNo: String,
    /**
     * 代理商名称
     */
    var agentName: String,

    /**
     * 数据范围编号
     */
    var dataRangeNo: String,
    /**
     * 数据范围名称
     */
    var dataRangeName: String,


    /**
     * 渠道商编号
     */
    var organNo: String,
    /**
     * 渠道商名称
     */
    var organName: String,

    /**
     * 提交的开始时间
     */
    var firstSubmitTimeBegin: String,

    /**
     * 提交的结束时间
     */
    var firstSubmitTimeEnd: String,

    /**
     * 产品编号
     */
    var productNo: String,

    /**
     * 产品名称
     */
    var productName: String,

    /**
     * 政策编号
     */
    var policyNo: String,
    /**
     * 政策名称
     */
    var policyName: String,

): Serializable

package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 设备终端查询参数对象
 */
@Keep
data class DevTerminalPolicyActivityListRequestInfo(
        var activityStandardStatus: String = "",//	活动达标状态 	String
        var agentNo: String = "",//	代理商编号 	String
        var agentName: String = "",//	代理商名称 	String
        var beginActivityTime: String = "",//	激活开始时间 	String
        var beginSn: String = "",//	SN开始 	String
        var dataType: String = "",//	数据端	String
        var endActivityTime: String = "",//	激活结束时间 	String
        var endSn: String = "",//	SN结束 	String
        var hardwareType: String = "",//	硬件设备型号 	String
        var hardwareTypeName: String = "",//	硬件设备型号名称 	String
        var hpNo: String = "",//	所属划拨记录id 	String
        var hpName: String = "",//	所属划拨记录名称 	String
        var merchantItem: String = "",//	商户查询维度 	String
        var userid: String = "",//	用户id 	String
        var mobilePhone: String = "",//	手机号 	String
        var policyNo: String = "",//	政策编号 	String
        var policyName: String = "",//	政策名称 	String
        var activityCashName: String = "",//	返现活动名称 	String
        var activityCashNo: String = "",//	返现活动编号 	String
        var productNo: String = "",//	产品编号 	String
        var productName: String = "",//	产品名称 	String
        var searchType: String = "",//	查询的流水类型 	String
        var simcardNetwork: String = "",//	手机卡类型 	String
        var sns: String = "",//	SN码多个逗号分割 	String
        var terminalStatus: String = "",//	终端状态 	String
        var inputSns: String = "",//	输入的SN码 	String
        var policyActivityNo: String = "",//	政策活动编号 	String
        var productPolicyActivityName: String = ""//产品政策活动
) : Serializable

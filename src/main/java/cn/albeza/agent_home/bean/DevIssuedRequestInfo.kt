package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DevIssuedRequestInfo (

    var activityStandardStatus:String,
    var agentNo:String,//代理商编号
    var agentName:String,//代理商名称
    var beginActivityTime:String,
    var beginSn:String,//起始sn
    var dataType:String,
    var endActivityTime:String,
    var endSn:String,//结束sn
    var hardwareType:String,//硬件类型
    var hpNo:String,//硬件编号
    var merchantItem:String,//商户信息
    var mobilePhone:String,//联系电话

    var policyNo:String,//策略编号
    var policyName:String,//策略名称
    var productNo:String,//产品编号
    var productName:String,//产品名称
    var searchType:String,//查询类型
    var simcardNetwork:String,//网络情况
    var sns:String,//sn码
    var terminalStatus:String

    ): Serializable{
}

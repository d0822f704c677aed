package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ContractDetailInfo(
    var code: String,           // 接口调用是否成功
    var data: Data,             // 合同基本信息
    var message: String         // 接口调用结果描述
) : Serializable {
    /**
     * Data must also stay Serializable, because serializing the outer object writes this field and
     * would throw NotSerializableException otherwise.
     */
    @Keep
    data class Data(
        var contractNo: String,         //合同编号
        var contractId: String,         //合同ID
        var contractTitle: String,      //合同标题
        var fileUrl: String,            //合同文件链接
        var manufactorCode: String,     //服务商编码
        var partyB: String,             //签约公司名称
        var partyBMobile: String,       //签约公司联系方式
        var partyBName: String,         //签约代理商名称
        var partyBNo: String,           //签约代理商编码
        var partyBSignStatus: String,   //代理商签约状态
        var partyC: String,             //被签约人名称
        var partyCMobile: String,       //被签约人联系方式
        var partyCName: String,         //被签约公司名称
        var partyCNo: String,           //被签约代理商编码
        var partyCSignStatus: String,   //被签约代理商签约状态
        var productName: String,        //产品名称
        var realContractNo: String,
        var saleName: String,           //销售经理名称
        var sendTime: String,           //发起时间
        var signDeadLine: String,       //签约截止时间
        var status: String,             //合同状态
        var validDateEnd: String,       //合同有效期结束 时间
        var validDateStart: String,     //合同有效期开始时间
        var signStatus: String,         //签约状态
        var relateContractNo: String    //关联合同编号
    ) : Serializable
}

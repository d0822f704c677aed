/*
 * Holds nullable, mutable text fields for ID card, bank card and business licence details, plus a
 * file name and URL, as one flat record.
 */
package cn.albeza.lib_camera.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UploadImageInfo(
    var birthday: String?,
    var address: String?,
    var nation: String?,
    var sex: String?,
    var idCardNo: String?,
    var userName: String?,
    var type: String?,  // 身份证正反面
    var issueAuthority: String?,
    var validPeriod: String?,
    var accountNo: String?,
    var accountType: String?,
    var bankCardName: String?,

    var effectiveDate: String?, // 银行卡有效期
    var managementRange: String?, // 营业执照经营范围
    var qrcode: String?,
    var businessTerm: String?, // 营业执照营业期限
    var registerOffice: String?, // 营业执照登记机关
    var establishDate: String?, // 营业执照成立日期
    var creditCode: String?, // 营业执照统一社会信用码

    var registerCapital: String?, // 营业执照注册资本
    var legalPerson: String?, // 营业执照法人代表
    var copy: String?, // 营业执照副本
    var enterpriseName: String?, // 营业执照企业名称
    var registerDate: String?, // 营业执照登记日期

    var fileName: String?,
    var fileUrl: String?
) : Serializable

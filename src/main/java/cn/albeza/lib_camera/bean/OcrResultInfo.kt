/*
 * Nested Serializable data classes hold an OCR request's result: an outer code and message wrap a
 * Data payload, which holds an OcrAuth and an OcrBankCardFileVo. Every property defaults to an
 * empty string or an empty nested object, so each constructor works with no arguments and no field
 * is null.
 */
package cn.albeza.lib_camera.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * [描述]：ocr 请求之后的结果
 */
@Keep
data class OcrResultInfo(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) : Serializable {
    /**
     * Data carries its own code and message, separate from the outer pair.
     */
    @Keep
    data class Data(
        val code: String = "",
        val message: String = "",
        val name: String = "",
        val ocrAuth: OcrAuth = OcrAuth(),
        val ocrBankCardFileVo: OcrBankCardFileVo = OcrBankCardFileVo(),
        val url: String = ""
    ) : Serializable {
        /**
         * Dates such as birthday and validPeriod stay plain strings, unparsed.
         */
        @Keep
        data class OcrAuth(
            val address: String = ""
            ,
            val birthday: String = ""
            ,
            val idCardNo: String = ""
            ,
            val issueAuthority: String = ""
            ,
            val sex: String = ""
            ,
            val type: String = ""
            ,
            val userName: String = ""
            ,
            val validPeriod: String = ""
        ) : Serializable

        @Keep
        data class OcrBankCardFileVo(
            val accountNo: String = "",
            val accountType: String = "",
            val bankCardName: String = "",
            val effectiveDate: String = ""
        ) : Serializable
    }
}

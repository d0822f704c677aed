/*
 * Converts between backend codes and Chinese display strings: channel logos, direction signs,
 * units, yes/no and status text. It also looks up dictionary labels and values, and parses a JSON
 * array of channel policies. Every function is stateless and matches exact strings, and most
 * return an empty string for input they do not recognise. The filter-text parsers translate UI
 * choices into request values, with the "全部" choice becoming an empty string.
 */
package agent.policy.util

import android.text.TextUtils
import cn.albeza.agent_home.bean.ChannelPolicyInfo
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_res.R
import app.model.AmountOperation
import app.model.DiscountMode
import app.model.MerchantType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

/**
 * 通用展示文案映射：方向符号、币种单位、比例单位、以及简单的"1/0=是/否"语义
 */
object DisplayTextMapper {

    /**
     * Matching is case-sensitive. "YS" and "YS_SCAN" share one logo, and any unknown code gets the
     * default logo.
     */
    fun channelLogoRes(channelCode: String): Int {
        return when (channelCode) {
            "JH_SCAN" -> R.mipmap.lib_res_channel_logo_jh
            "LS" -> R.mipmap.lib_res_channel_logo_ls
            "ZF" -> R.mipmap.lib_res_channel_logo_zf
            "YS_SCAN" -> R.mipmap.lib_res_channel_logo_ys
            "LKL" -> R.mipmap.lib_res_channel_logo_lkl
            "HLM" -> R.mipmap.lib_res_channel_logo_hlm
            "KDB" -> R.mipmap.lib_res_channel_logo_kdb
            "HK" -> R.mipmap.lib_res_channel_logo_hk
            "YS" -> R.mipmap.lib_res_channel_logo_ys
            else -> R.mipmap.lib_res_channel_logo_default
        }
    }
    /**
     * An empty value returns "" without scanning. Otherwise the whole list is scanned, and ""
     * comes back when nothing matches. A matched label is returned as is, and the String? return
     * type allows it to be null.
     */
    fun findLabelByValue(value: String,allDictItemInfoList: List<AllDictBean.Data.AllDictItemInfo>): String? {
        if (TextUtils.isEmpty(value)){
            return ""
        }
        // 多个匹配时取最后一个
        var result: String? = ""
        for (info in allDictItemInfoList){
            if (value == info.value){
                result = info.label
            }
        }
        return result
    }


    /**
     * Any value other than exactly "IN" or "OUT" gives an empty string.
     */
    fun formatDirectionSign(value: String): String {
        return when (value) {
            "IN" -> "+"
            "OUT" -> "-"
            else -> ""
        }
    }

    /**
     * 将展示文案（全部/开启/关闭）映射为接口参数值（""/1/0）
     */
    fun parseOpenStatus(value: String): String {
        // Unknown text falls through to "", the same value that "全部" produces.
        return when (value) {
            "全部" -> ""
            "开启" -> "1"
            "关闭" -> "0"
            else -> ""
        }
    }


    /**
     * This mirrors findLabelByValue: it matches on label and returns the matching value, with the
     * same empty-input and no-match results.
     */
    fun findValueByLabel(label: String,allDictItemInfoList: List<AllDictBean.Data.AllDictItemInfo>): String? {

        if (TextUtils.isEmpty(label)){
            return ""
        }
        // 多个匹配时取最后一个
        var result: String? = ""
        for (info in allDictItemInfoList){
            if (label == info.label){
                result = info.value
            }
        }
        return result
    }


    /**
     * For every input this gives the same result as parseOpenStatus and parseSwitchStatus.
     */
    fun parseEnableStatus(value: String): String {
        return when (value) {
            "全部" -> ""
            "开启" -> "1"
            "关闭" -> "0"
            else -> ""
        }
    }

    fun parseSwitchStatus(value: String): String {
        return when (value) {
            "全部" -> ""
            "开启" -> "1"
            "关闭" -> "0"
            else -> ""
        }
    }

    /**
     * "不包含下级" maps to OWN, "包含下级" to ALL and "仅直属下级" to DIRECT. Anything else gives "".
     */
    fun subordinateScopeCode(value: String): String {
        return when (value){
            "不包含下级" -> "OWN" // 不包含下级
            "包含下级" -> "ALL" // 包含下级

            "仅直属下级" -> "DIRECT" // 仅直属下级

            else -> ""
        }
    }

    /**
     * A null billType matches neither branch and gives "". PERCENT maps to "%" and FIXED to "元".
     */
    fun formatFeeUnit(billType: String?): String {
        return when (billType) {
            DiscountMode.PERCENT.toString() -> "%"
            DiscountMode.FIXED.toString() -> "元"
            else -> ""
        }
    }

    /**
     * INDIVIDUAL maps to 元, MYRIAD to 万元, and any other value to an empty unit.
     */
    fun formatAmountUnit(value: String): String {
        return when (value) {
            MerchantType.INDIVIDUAL.toString() -> "元"
            MerchantType.MYRIAD.toString() -> "万元"
            else -> ""
        }
    }

    fun formatChangeType(ruleType: String?): String {

        // Both checks compare the raw string with the enum's toString(), so null and unknown
        // values reach the final "".
        if (ruleType == AmountOperation.ADD.toString()) {
            return "增加"
        }
        if (ruleType == AmountOperation.REDUCE.toString()) {
            return "减少"
        }

        return ""
    }

    fun effectiveDateLabel(businessNode: String?): String {

        // This uses the same two businessNode keys as dimensionLabel, and any other node gives "".
        if (businessNode == "AGENT_POLICY") {
            return "代理政策生效开始≥"
        }
        if (businessNode == "MERCHANT") {
            return "商户激活≥"
        }

        return ""
    }

    fun dimensionLabel(businessNode: String?): String {

        if (businessNode == "AGENT_POLICY") {
            return "按代理政策维度"
        }
        if (businessNode == "MERCHANT") {
            return "按商户维度"
        }

        return ""
    }

    /**
     * Only "1" and "0" are recognised. Other values, such as "true", give an empty string.
     */
    fun yesNoLabel(value: String): String {
        return when (value) {
            "1" -> "是"
            "0" -> "否"
            else -> ""
        }
    }

    /**
     * A named subclass fixes the type argument List<ChannelPolicyInfo>. Its type is passed
     * to the parse call below.
     */
    class ChannelPolicyTypeToken : TypeToken<List<ChannelPolicyInfo>>()

    /**
     * The array is turned back into JSON text and parsed by a new Gson instance with the token's
     * type, so each element becomes a ChannelPolicyInfo.
     */
    fun parseChannelPolicies(jsonArray: JSONArray): List<ChannelPolicyInfo> {
        val gson = Gson()
        val jsonString = jsonArray.toString()
        val list: List<ChannelPolicyInfo> =
            gson.fromJson(jsonString, ChannelPolicyTypeToken().type) as List<ChannelPolicyInfo>
        return list
    }
}

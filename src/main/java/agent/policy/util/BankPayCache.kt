/*
 * Reads cached bank and payment data back out of KvStore as Gson-parsed beans and builds a small
 * HTML header. findBankByCode and getPayTypes handle a null data list by returning null or an
 * empty list.
 */
package agent.policy.util

import android.text.TextUtils
import app.util.KvStore
import cn.albeza.agent_home.bean.BankInfoBean
import cn.albeza.agent_home.bean.PayTypeParentBean
import cn.albeza.lib_data.bean.LoginBean
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

object BankPayCache {
    @JvmStatic
    fun findBankByCode(bankCode: String?): BankInfoBean.Data? {
        // The bank list is cached as JSON under "bank_image". The first entry whose bankCode
        // equals the argument is returned, and null comes back when none match.
        val cache = KvStore.getString("bank_image")
        val bean = GsonUtils.fromJson(cache, BankInfoBean::class.java)
        val data = bean?.data
        return data?.firstOrNull { bank -> bank.bankCode == bankCode }
    }

    @JvmStatic
    fun getPayTypes(sysKey: String): List<PayTypeParentBean.Data> {
        val str = KvStore.getString(sysKey)
        val bean = GsonUtils.fromJson(str, PayTypeParentBean::class.java)
        return bean?.data ?: emptyList()
    }

    fun buildHeaderHtml(title: String, desc: String): String {
        val html =
            """<div style="margin-top: 20px;"><label style="font-size: 20px; font-family: PingFangSC-Medium, PingFang SC; font-weight: 500; color: #333333; line-height: 28px;">"""

        // Title and desc are placed into the markup as given, without escaping, so any HTML they
        // contain is rendered.
        return html + "$title</label></div>" +
                """<div style="margin-top: 10px;"><label style="font-size: 12px; font-family: PingFangSC-Regular, PingFang SC; font-weight: 400; color: #999999; line-height: 17px;">$desc</label></div>"""
    }

    fun getPubCacheMap(): Map<String, String> {
        val pubCache = KvStore.getString("pubCacheDataVoList_key")
        // 如果缓存为空，返回空 Map
        if (TextUtils.isEmpty(pubCache)) {
            return emptyMap()
        }
        // 反序列化缓存中的数据
        val type = PubCacheTypeToken().type
        val pubCacheArrayList: List<LoginBean.PubCacheDataVo> = GsonUtils.fromJson(pubCache, type)
        // 将数据转换为 Map
        val pubCacheMap = pubCacheArrayList.map { it.dataCode to it.dateUpdateTime }.toMap()
        return pubCacheMap
    }

    /**
     * Subclassing TypeToken keeps the List element type at runtime, so Gson can build
     * LoginBean.PubCacheDataVo items.
     */
    class PubCacheTypeToken : TypeToken<List<LoginBean.PubCacheDataVo>>()
}

/*
 * Parses a JSON extraction-order sum reply with Gson and, when its code is "200", writes the sum
 * with a "¥" prefix into the binding's text view, otherwise showing the reply's message.
 */
package account.tixian.ui

import android.text.TextUtils
import app.binding.RefreshListBinding4
import app.net.NetErrorUtils
import cn.albeza.agent_home.bean.ExtractionOrderSumInfo
import com.google.gson.Gson

class AccountSumCallback(private val binding: RefreshListBinding4) : (String) -> Unit {
    override fun invoke(result: String) {
        // 1. 解析数据
        val sumInfo = Gson().fromJson(result, ExtractionOrderSumInfo::class.java)
        // 2. 处理回调
        if (TextUtils.equals("200", sumInfo.code)) {
            binding.emptyText.text = "¥" + sumInfo.data
        } else {
            // 3. 处理异常
            NetErrorUtils.showMessage(sumInfo.message)
        }
    }
}

/*
 * Checks a comma-separated SN string and shows a message for the first rule it breaks.
 */
package agent.policy.util

import android.text.TextUtils
import app.net.NetErrorUtils

object SnInputValidator {
    /**
     * 验证SN列表
     *
     * @param inputSns 输入的SN列表字符串
     * @return 如果输入的SN列表合法，则返回true，否则返回false
     */
    fun validateSnList(inputSns: String): Boolean {
        // Empty input passes. Otherwise the string must be at most 10000 characters, split into at
        // most 500 items, and contain no empty item, so "a,,b" or a trailing comma fails.
        if (!TextUtils.isEmpty(inputSns)) {
            if (inputSns.length > 10000) {
                NetErrorUtils.showMessage("sn号超过最大长度1万个字符")
                return false
            }
            val snList = inputSns.split(",")
            if (snList!!.size > 500) {
                NetErrorUtils.showMessage("sn号已超过上限")
                return false
            }
            for (sn in snList) {
                if (TextUtils.isEmpty(sn)) {
                    NetErrorUtils.showMessage("输入sn号中有空机具号")
                    return false
                }
            }
        }
        return true
    }
}

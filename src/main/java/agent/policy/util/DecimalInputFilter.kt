/*
 * An InputFilter for decimal text fields. It limits the digits after the point to decimalPlaces
 * and, when maxLength is not -1, stops input once the text reaches maxLength characters. Returning
 * null accepts the typed text; returning an empty string rejects it.
 */
package agent.policy.util

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

/*
* 过滤输入规则
* */
class DecimalInputFilter(
    private val decimalPlaces: Int,
    private val maxLength: Int = -1
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (TextUtils.isEmpty(source.toString())) {
            // An empty source is a deletion, and it is let through here.
            return null
        }
        val oldValue = dest.toString()
        // 目标为空时，不允许以小数点开头
        if (!TextUtils.isEmpty(source) && source == "." && TextUtils.isEmpty(oldValue)) {
            return ""
        }

        // 验证最大长度，如果 maxLength 不是 -1，检查目标字符串是否已达到最大长度
        if (maxLength != -1 && oldValue.length >= maxLength) {
            return ""
        }

        if (!TextUtils.isEmpty(source) && source.toString().length > 1) {
            if (source.toString().indexOf(".") == 0) {
                return ""
            }
        }

        if (!TextUtils.isEmpty(source)) {
            val split = source.toString().split(".")
            if (split.size > 1) {
                val firstValue = split[1]
                if (firstValue.length > decimalPlaces) {
                    return ""
                }
            }
        }

        if (!TextUtils.isEmpty(oldValue) && oldValue.contains(".") && source.toString()
                .contains(".")
        ) {
            return ""
        }
        // An edit that ends at or before the existing point only changes the integer part, so it
        // is accepted. With no point, indexOf gives -1 and this branch never applies.
        if (dend <= oldValue.indexOf(".")) {
            return null
        }
        // 在小数部分输入时，截掉超出位数的字符
        val split = oldValue.split(".")
        if (split.size > 1) {
            val secondValue = split[1]
            // i counts how many characters would go past the limit. With decimalPlaces 2 and dest
            // "12.34", typing "5" gives 2 + 1 - 2 = 1, so the one-character source is cut to an
            // empty sequence and rejected.
            val i = secondValue.length + source.toString().length - decimalPlaces
            if (i > 0) {
                if (source.toString().length > 1) {
                    return ""
                }
                return source?.subSequence(start, end - i)
            }
        }
        return null
    }
}

/*
 * Formats display strings, showing "-" for null or empty input.
 */
package app.util

import android.text.TextUtils

/**
 * Display-side price formatting. Returns "-" for blank input.
 */
object PriceFormatter {
    @JvmStatic
    fun orDash(value: String?): String = if (value == null || TextUtils.isEmpty(value)) "-" else value

    @JvmStatic
    fun formatPrice(price: String?): String {
        if (price == null || TextUtils.isEmpty(price)) {
            return "-"
        }
        return "¥" + MoneyUtils.addThousandSeparators(price)
    }
}

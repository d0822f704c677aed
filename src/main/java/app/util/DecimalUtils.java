package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Decimal 数字格式化工具类(支持财务相关小数计算)
 */

public class DecimalUtils {

    /**
     * BigDecimal
     * <p>
     * 去除末尾多余的0并转成String, 如果值为0 则返回0
     *
     * @param bigDecimal 数字字符串
     * @return {@link String} 0 或 去除末尾0后的字符串
     */
    public static String stripTrailingZeros2(String bigDecimal) {
        if (TextUtils.isEmpty(bigDecimal))  return "0";

        String wholeNumber = bigDecimal;
        try {
            // Zero in any scale is answered first, so "0.000" returns "0".
            if (new BigDecimal(wholeNumber).compareTo(BigDecimal.ZERO) == 0) { //equal
                return "0";
            }

            wholeNumber = new BigDecimal(wholeNumber).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
        }
        // Input that cannot be parsed falls through and is returned exactly as given.
        return wholeNumber;
    }

    /**
     * Remove redundant decimal places
     * <p>
     * 去除多余小数位数
     *
     * @param moneyStr an big decimal number
     */
    public static String truncateToTwoDecimals(String moneyStr) {
        if (TextUtils.isEmpty(moneyStr)) return "0";

        String bigDecimal = moneyStr;
        try {
            // ROUND_DOWN truncates toward zero: "12.349" becomes "12.34", "-1.239" becomes
            // "-1.23", and "5" becomes "5.00".
            bigDecimal = new BigDecimal(moneyStr).setScale(2, BigDecimal.ROUND_DOWN).toString();
        } catch (Exception e) {
        }
        return bigDecimal;
    }

    /**
     * 提供（相对）精确的减法运算
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 差 两个参数的差
     */
    public static double subtractDoubles(double v1, double v2) {
        // Going through Double.toString uses the shortest decimal form, so 0.3 - 0.1 gives 0.2
        // rather than 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.subtract(b2).doubleValue();
    }

    /**
     * Subtracting two BigDecimal values
     * <p>
     * [DESC] 两个大数值相减运算
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 差(大数值) 两个参数的差
     */
    public static String subtractStrings(String v1, String v2) {
        // Unlike the other helpers, empty or non-numeric input throws here.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        return b1.subtract(b2).toString();
    }

    /**
     * Truncates first, then strips zeros: "12.3456" becomes "12.34", "12.50" becomes "12.5", and
     * "3.00" becomes "3".
     */
    public static String normalizeAmount(String amountInCents) {
        if (TextUtils.isEmpty(amountInCents)) return "0";

        String strAmount = amountInCents;
        try {
            strAmount = DecimalUtils.truncateToTwoDecimals(strAmount);
            strAmount = DecimalUtils.stripTrailingZeros2(strAmount);
        } catch (Exception e) {
        }
        return strAmount;
    }

    /**
     * 格式化为人民币两位小数
     *
     * @param moneyStr 待格式化的字符串
     * @return {@link String} 格式化结果，四舍五入保留两位小数
     */
    public static String formatToTwoDecimals(String moneyStr) {
        if (moneyStr == null || TextUtils.isEmpty(moneyStr)) {
            return "0.00";
        }

        // Non-numeric input throws. For example, "2.345" becomes "2.35".
        return new BigDecimal(moneyStr).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}

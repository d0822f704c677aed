/*
 * Formats money strings with BigDecimal: thousands separators, two-decimal rounding, zero checks
 * and a numeric pattern test. Methods that build a BigDecimal throw NumberFormatException on
 * non-numeric text; only null or empty input gets a fixed default.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 金钱常用的方法，四舍五入小数点后两位，Boolean方法，为0或空
 */
public class MoneyUtils {


    /**
     * 数字添加千分逗号
     */
    public static String addThousandSeparators(String amount) {
        if (TextUtils.isEmpty(amount))  return "0";

        BigDecimal decimal = new BigDecimal(amount);
        // Any zero, such as "0.00", returns "0" rather than keeping its decimals.
        if (decimal.compareTo(BigDecimal.ZERO) == 0) return "0";

        if (amount.contains(".")) {
            String[] tmpArr = amount.split("\\.", -1);
            StringBuffer sb = new StringBuffer();
            sb.append(tmpArr[0]).reverse();
            // The integer part is reversed so groups of three are counted from the units digit. A
            // comma goes after each group that is followed by another digit, then the text is
            // reversed back. "1234567.5" becomes "7654321", then "765,432,1", then "1,234,567.5".
            String str1 = Pattern.compile("(\\d{3})(?=\\d)").matcher(sb.toString()).replaceAll("$1,");
            sb = new StringBuffer();
            sb.append(str1).reverse().append(".").append(tmpArr[1]);
            return sb.toString();
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(amount).reverse();
            String str2 = Pattern.compile("(\\d{3})(?=\\d)").matcher(sb.toString()).replaceAll("$1,");
            sb = new StringBuffer();
            sb.append(str2).reverse();
            return sb.toString();
        }
    }

    /**
     * 校验是否为整数或浮点数
     */
    public static boolean isNumeric(String str){
        // Needs at least one digit after any dot, so "1." and ".5" fail; a null string throws.
        return str.matches("^[-\\+]?([0-9]+\\.?)?[0-9]+$");
    }

    /**
     * Judge is zero or empty
     * <p>
     * Zero is 0, 0.0, 0.00...
     *
     * @param decimalNumber a big decimal  number
     * @return {@link boolean} true: is zero or empty value
     */
    public static boolean isZeroOrEmpty(String decimalNumber) {
        if (TextUtils.isEmpty(decimalNumber)) return true;

        BigDecimal decimal = new BigDecimal(decimalNumber);
        return decimal.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     *对于空字符串，直接返回0.00，不抛异常
     * @param number 传过来的字符串
     * @return 四舍五入后的包含小数点后两位的字符串
     */
    public static String formatTwoDecimals(String number) {
        if (TextUtils.isEmpty(number)) return "0.00";
        BigDecimal decimal = new BigDecimal(number);
        // HALF_UP rounding: "2.345" gives "2.35".
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * 金额格式化
     * 三位，加上两位小数点后
     */
    public static final DecimalFormat MONEY_FORMAT = new DecimalFormat("##,##0.00");

    /**
     * "##,##0.00" groups by three and always prints two decimals, so "1234.5" gives "1,234.50".
     * DecimalFormat rounds half-even by default.
     */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) return "0.00";
        return MONEY_FORMAT.format(new BigDecimal(amount));
    }

}

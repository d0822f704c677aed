package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间日期格式化方法
 */

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    // 共享的默认格式实例
    public static SimpleDateFormat sharedFormat = new SimpleDateFormat();

    /**
     *
     * @param start 开始时间
     * @param end 结束时间
     * @param format 格式
     * @return start 早于或等于 end 时返回 true
     */
    public static boolean isBefore(String start, String end, String format) {
        //end 晚于或等于 start，返回true，否则false
        if (TextUtils.isEmpty(format)){
            // Used when no pattern is given.
            format = "yyyy-MM-dd";
        }
        // Equal strings return true before any parsing, even when they are unparseable. A null
        // start throws.
        if(start.equals(end)){
            return true;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date startTime = null;
        Date endTime = null;
        try {
            startTime = simpleDateFormat.parse(start);
            endTime = simpleDateFormat.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns false, which looks the same as start being later than end.
            return false;
        }
        // The check is strict, so different strings that parse to the same instant return false.
        return startTime.before(endTime);
    }

    /**
     * 按给定格式格式化日期
     *
     * @param date 待格式化的日期
     * @param dateFormat 目标格式
     * @return {@link String}
     */
    public static String formatDate(Date date, String dateFormat) {
        SimpleDateFormat yyyyMMdd = new SimpleDateFormat(dateFormat);
        return yyyyMMdd.format(date);
    }

    public static Date getFirstDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the day changes. The time of day from date is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();

    }

    /**
     * 获取给定日期该月的最后一天
     *
     * @param date {@link Date} 给定日期
     * @return {@link Date}
     */
    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum follows month length and leap years. The time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * flag 0 means today, 1 means offseDay days back, and 2 means offseDay days forward. Any other
     * flag also gives today. Crossing a month or year boundary is normalised by Calendar.
     */
    public static String getOffsetDate(int flag, int offseDay) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (flag == 0) { //当前日期
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
        }
        if (flag == 1) { //前几天
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - offseDay);
        }
        if (flag == 2) { //后几天
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + offseDay);
        }
        date = null;
        try {
            // The format and parse round trip drops the time of day. The output is "yyyy-MM-dd".
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

    public static String getOffsetMonth(int flag, int offsetMonth) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (flag == 0) { //当前月份
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        }
        if (flag == 1) { //前几个月
            // Out-of-range months wrap into the neighbouring year. When today's day does not exist
            // in the target month, the day is clamped to the last day of that month.
            calendar.add(Calendar.MONTH, -offsetMonth);
        }
        if (flag == 2) { //后几个月
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + offsetMonth);
        }
        date = null;
        try {
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

    /**
     * Returns true only when end is more than 48 hours after begin, for example 172800001 ms.
     * Exactly 48 hours, end before begin, or a parse failure all return false.
     */
    public static boolean isOverHours(String beginTime, String endTime) {
        double hours;//小时
        long diff;// 毫秒
        try {
            // 设置时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // 把字符串转化成时间类型，Java中的时间类型为Date类型

            Date date1 = sdf.parse(beginTime);
            Date date2 = sdf.parse(endTime);
            diff = date2.getTime() - date1.getTime();

            //如果开始时间大于结束时间 默认返回false
            if (diff < 0) return false;

            hours = diff * 1.0 / (1000 * 60 * 60);

            return hours > 48;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 字符串日期格式化为 Date
     *
     * @param text  {@link String} 待解析的字符串
     * @param format {@link String} 解析模板
     * @return {@link Date} 解析结果
     */
    public static Date parseDate(String text, String format) {
        // Returns null when parsing fails, so callers must check.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /*Date类比较时间先后常用的方法：
      一、after(Date when)：检测当前Date对象的时间值是否晚于when时间；当当前值更晚时，返回true，否则返回false。
      二、before(Date when)：检测当前Date对象的时间值是否早于when时间；当当前值更早时，返回true，否则返回false。
      三、compareTo(Date when):比较当前Date对象与when的大小，当两者相等时返回0；如果当前值更晚则返回 > 0的数字；
          如果当前值更早则返回 < 0  的数字。*/

    /**
     * 时间戳转换为时分秒格式,例如: yyyy-MM-dd HH:mm:ss
     *
     * @param mills 毫秒的时间戳
     * @return String 格式化后的时间字符串
     */
    public static String formatTimestamp(String mills) {
        if (TextUtils.isEmpty(mills)) return "";

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Non-digit input throws NumberFormatException. The value is read as epoch milliseconds
        // and shown in the device's default time zone.
        long lSysDate = Long.valueOf(mills);
        Date sysDate = new Date(lSysDate);
        return dateFormat.format(sysDate);
    }

    /**
     * 时间戳转换为时分秒格式
     *
     * @param timestamp 毫秒的时间戳
     * @param pattern   时间格式
     * @return {@link String}
     */
    public static String formatTimestampWithPattern(String timestamp, String pattern) {
        if (timestamp==null || TextUtils.isEmpty(timestamp))  return "";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // Non-digit input throws NumberFormatException. The pattern is applied in the device's
        // default time zone.
        long lSysDate = Long.valueOf(timestamp);
        Date sysDate = new Date(lSysDate);
        return dateFormat.format(sysDate);
    }

}

/*
 * Static helpers convert between date strings and epoch timestamps in milliseconds or seconds
 * using SimpleDateFormat with the device's time zone. Failures are logged and signalled through
 * return values ("-1", 0, "" or null), which differ by method. Several methods build a date string
 * and pass it back through getTimestamp to get a 10-digit seconds value. Two private helpers
 * compute a duration string from two slash-formatted times.
 */
package com.mall.gooddynamicmall.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UtilsTime {
    /**
     * 将时分秒转为 毫秒
     *
     * @param dateTime 时间  yyyyMMddHHmmss
     * @return
     */
    public static String dateTimeMs(String dateTime) {
        // Returns "-1" when parsing fails.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d;
        long mss = -1;
        try {
            d = simpleDateFormat.parse(dateTime);
            mss = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(mss);
    }

    /**
     * 将 yyyy/MM/dd HH:mm 格式的时间转为毫秒，解析失败返回0
     *
     * @param startStr  时间
     * @return 毫秒数
     */
    private long getTimeMillis(String startStr) {

        long timeMillis;

        // Minutes precision; any parse failure yields 0, so a bad input counts as the epoch.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        try {
            Date date = simpleDateFormat.parse(startStr);
            timeMillis = date.getTime();
        } catch (ParseException e) {
            timeMillis = 0;
            e.printStackTrace();
        }
        return timeMillis;
    }

    /**
     * 计算时长
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 大于24小时就只显示多少小时，否则显示 小时:分钟
     */
    private String getTimeExpend(String startTime, String endTime) {

        long startStr_t = getTimeMillis(startTime);
        long endStr_t = getTimeMillis(endTime);

        long time = endStr_t-startStr_t;

        // For a 90-minute span (5,400,000 ms), hour is 1 and min is 30, giving "1:30". Minutes are
        // not zero-padded, so 65 minutes gives "1:5".
        long hour = (time/1000/60/60);
        long min = (time-hour*60*60*1000)/(1000*60);


        // The test is strictly greater, so exactly 24 hours still returns "24:0". Both inner
        // branches produce the same hour:minute form, including "0:45".
        if (hour>24){
            return String.valueOf(hour);
        }else {
            if (hour>0){
                return hour + ":" + min;
            }else {
                return hour + ":" + min;
            }
        }

    }

    /**
     * yyyy-MM-dd HH:mm:ss时间加小时
     *
     * @param dateStr 时间
     * @param hour    所加时间
     * @return
     */
    public static String addDateMinut(String dateStr, int hour) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);//定义起始日期
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An unparsable input returns an empty string.
        if (date == null) return "";
        System.out.println("front:" + simpleDateFormat.format(date)); //显示输入的日期

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // A negative hour value moves the time back.
        cal.add(Calendar.HOUR, hour);
        date = cal.getTime();
        System.out.println("after:" + simpleDateFormat.format(date));  //显示更新后的日期
        return simpleDateFormat.format(date);

    }


    /**
     * 时间戳转日期
     *
     * @param timeMillis 时间戳(毫秒)
     * @param pattern    yyyy_MM_dd HH:mm:ss
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getDate2String(long timeMillis, String pattern) {
        Date date = new Date(timeMillis);
        // The caller's pattern decides the output, formatted in the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }



    /**
     * 时间戳转日期
     *
     * @param time  1524751911
     * @return 2018-4-26
     */
    public static String stampToDate(String time) {
        String res;
        // The input is seconds; a non-numeric string throws NumberFormatException.
        long lt = new Long(time);
        lt = lt * 1000;
        Date date = new Date(lt);
        // The pattern ends with a space, so the result ends with a trailing space.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 时间戳转日期
     *
     * @param time 1524751911
     * @return 2018-4-26
     */
    public static String stampToDateHMS(String time) {
        String res;
        // The same seconds-to-milliseconds conversion, with the time of day added to the output.
        long lt = new Long(time);
        lt = lt * 1000;
        Date date = new Date(lt);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * 获取时间戳
     *
     * @param time 2016-02-04 13:29:24
     * @return timeStamp
     */
    public static String getTimestamp(String time, String pattern) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date1 = null;
        String timeStamp = null;
        try {
            date1 = simpleDateFormat1.parse(time);
            long ts = date1.getTime();
            timeStamp = String.valueOf(ts);
            // Keeping the first 10 digits drops the milliseconds, which matches seconds while the
            // value has 13 digits. A parse failure leaves the result null.
            timeStamp = timeStamp.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 获取以00:00:00结尾的时间戳
     * @return new String time
     */
    public static String getNewTitme() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");      // 创建一个格式化日期格式yyyy的类
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM");      // 创建一个格式化日期格式MM的类
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd");      // 创建一个格式化日期格式dd的类

        String year = simpleDateFormat.format(new Date());     // 对初始化的日期进行格式化。
        String month = simpleDateFormat1.format(new Date());
        String day = simpleDateFormat2.format(new Date());

        // Builds today's midnight as a string and reparses it, so the result is the seconds
        // timestamp of today's start.
        String allTime = year + "-" + month + "-" + day + " 00:00:00";
        return UtilsTime.getTimestamp(allTime, "yyyy-MM-dd HH:mm:ss");
    }



    /**
     * 获取当前时间精确到秒的时间戳
     * @return new String time
     */
    public static String getImgName() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd");
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH");
        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("mm");
        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("ss");

        String year = simpleDateFormat.format(new Date());
        String month = simpleDateFormat1.format(new Date());
        String day = simpleDateFormat2.format(new Date());
        String munit = simpleDateFormat4.format(new Date());
        String second = simpleDateFormat5.format(new Date());

        // Rebuilds the current time to the second, so the result is roughly the current seconds
        // timestamp.
        String allTime = year + "-" + month + "-" + day + " " + simpleDateFormat3.format(new Date()) + ":" + munit + ":" + second;
        return UtilsTime.getTimestamp(allTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取当前时间戳
     */
    public static String getsCurrent() {
        String sCurrent = null;
        try {
            long current = System.currentTimeMillis();
            // The first 10 digits of the millisecond clock, which are the seconds while the value
            // has 13 digits.
            sCurrent = String.valueOf(current).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sCurrent;
    }

}

/*
 * Static helpers that turn timestamps, dates and date strings into text or numbers with
 * SimpleDateFormat, using the device's default time zone. Each method builds its own formatter, so
 * no formatter is shared between calls or threads. formatDataForDisplay turns a "yyyy-MM-dd
 * HH:mm:ss" string into a relative label. secondToDate, getDateYMDTime and formatDataForDisplay
 * return an empty string or 0 instead of throwing on bad input.
 */
package com.brabevia.a.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtilsl {


    /*时间戳转时间*/
    public static String secondToDate(long second) {
        try {
            Calendar cal = Calendar.getInstance();
            // The argument is in seconds and is scaled to milliseconds, so 90 becomes 90000 ms.
            // Any exception raised while formatting yields an empty string.
            cal.setTimeInMillis(second * 1000);
            Date date = cal.getTime();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sf.format(date);

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取当前日期 年月日
     */
    public static String getTime() {
        // Uses slashes, unlike getTime(Date), which formats with dashes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd"); // 格式化当前系统日期
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }


    public static String getTimeString() {
        // The current epoch time in milliseconds, as a decimal string.
        return String.valueOf(new Date(System.currentTimeMillis()).getTime());
    }


    public static String getTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static String getTimeHM(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(date);
    }


    /**
     * 获取当前日期  年
     */
    public static String getYearTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy"); // 格式化当前系统日期
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取当前日期  月
     */
    public static String getMonthTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM"); // 格式化当前系统日期
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取当前日期  日
     */
    public static String getDateTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd"); // 格式化当前系统日期
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }


    /**
     * 获取 日期  年月日
     *
     * @param SysDate
     */
    public static int getDateYMDTime(String funcion, String SysDate) {
        Calendar cl = Calendar.getInstance();
        // SysDate must start with a "yyyy-MM-dd" date. A parse failure, or a funcion other than
        // "MM", "dd" or "yyyy", returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = sdf.parse(SysDate);
            cl.setTime(date);
            // Calendar.MONTH counts from 0, hence the + 1: a March date reads 2 and is returned as
            // 3.
            if (funcion.equals("MM"))
                return cl.get(Calendar.MONTH) + 1;
            else if (funcion.equals("dd"))
                return cl.get(Calendar.DATE);
            else if (funcion.equals("yyyy"))
                return cl.get(Calendar.YEAR);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }



    /**
     * 格式化日期
     * 1分钟内 	为  刚刚
     * 1到60分钟  为   xxxx分钟前
     * >1小时  1-24小时  为 xxx小时前
     * 1-2天    为 昨天
     * >2天    为  >2天 原日期
     */
    public static String formatDataForDisplay(String strData) {

        Date curDate = new Date();

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                // If parsing fails, date stays null and the next line throws; the outer catch
                // turns that into an empty string.
                date = dateFormat.parse(strData);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Works in whole seconds, which are divided again below with truncation. Anything
            // under 60 s gives 刚刚, and so does a future time, because the quotient is then zero or
            // negative. For example, 7200 s is 120 minutes, which is over 60, so 7200 / 3600 = 2
            // gives "2 小时前".
            long duration = (curDate.getTime() - date.getTime()) / 1000;//除以1000是为了转换成秒
            if (duration / 60 < 1) {
                return "刚刚";
            } else if (duration / 60 >= 1 && duration / 60 <= 60) {
                if (duration / 60 > 1)
                    return (duration / 60) + " 分钟前";
                else
                    return (duration / 60) + " 分钟前";
            } else if (duration / 3600 > 0 && duration / 3600 <= 24) {
                if (duration / 3600 > 1)
                    return (duration / 3600) + " 小时前";
                else
                    return (duration / 3600) + " 小时前";
            } else if (duration / 86400 > 0 && duration / 86400 < 2) {
                return " 昨天";
            } else if (duration / 86400 >= 2) {
                // From two days on, the first ten characters of the input are returned, which is
                // its yyyy-MM-dd part.
                return strData.substring(0, 10);
            }
            return "";
        } catch (Exception ex) {
            return "";
        }

    }


    public static boolean calculateTimeDifferenceBySimpleDateFormat() {
        return false;
    }








}

/*
 * Turns counts and durations held as strings into short display text, shortening counts to
 * one-decimal "k", "w" or "y" forms and durations to "mm:ss". Each method catches its own
 * exceptions and falls back to "0" or "00:00" for null, empty or unparsable input.
 */
package com.dorranor.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    /**
     * @des点赞、浏览数量字符串计算
     */
    public static String numCalculate(String number) {
        try {
            if (number == null || number.isEmpty()) {
                return "0";
            }

            // parseInt rejects decimals, so "12.5" gives "0". 1234 gives "1.2k" and 25000 gives
            // "2.5w".
            int view = Integer.parseInt(number);
            if (view <= 0) {
                return "0";
            } else if (view < 1000) {
                return String.valueOf(view);
            } else if (view < 10000) {
                return new DecimalFormat("0.0").format(view / 1000.0) + "k";
            } else if (view < 100000000) {
                return new DecimalFormat("0.0").format(view / 10000.0) + "w";
            } else {
                return new DecimalFormat("0.0").format(view / 100000000.0) + "y";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";

    }

    public static String liveNumberFormat(String number) {
        try {
            if (number == null || number.isEmpty()) {
                return "0";
            }

            // There is no "k" step here, so 9999 gives "9999" and 15000 gives "1.5w".
            int temp = Integer.parseInt(number);
            if (temp <= 0) {
                return "0";
            } else if (temp < 10000) {
                return String.valueOf(temp);
            } else {
                return new DecimalFormat("0.0").format(temp / 10000.0) + "w";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * @des视频时长计算
     * time= 时长， isSecond = 是否是秒
     */
    public static String getDurationTime(String time, boolean isSecond) {
        try {
            if (time == null || time.isEmpty()) {
                return "00:00";
            }

            int second;
            if (isSecond) {
                second = (int) Double.parseDouble(time);
            } else {
                second = (int) (Double.parseDouble(time) / 1000);
            }

            // Minutes are not folded into hours, so 3725 s gives "62:05". With isSecond false,
            // "65000" ms is 65 s, which gives "01:05".
            int min = second / 60;
            int sec = second % 60;
            return (min < 10 ? ("0" + min) : min) + ":" + (sec < 10 ? ("0" + sec) : sec);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "00:00";
    }
}

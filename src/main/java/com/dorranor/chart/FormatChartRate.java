/*
 * Turns chart floats into text with DecimalFormat using two, one or no decimals, some with a "%"
 * suffix; rounding is half-even and the separator follows the default locale.
 */
package com.dorranor.chart;

import java.text.DecimalFormat;

public class FormatChartRate {

    public static String getFormatRateFloat(float f) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(f) + "%";
    }

    public static String getFormatRateOne(float f) {
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(f) + "%";
    }

    public static String getFormatRateInt(float f) {
        // With half-even rounding, 2.5f gives "2%" and 3.5f gives "4%".
        DecimalFormat df = new DecimalFormat("0");
        return df.format(f) + "%";
    }

    public static String getFormatInt(float f) {
        DecimalFormat df = new DecimalFormat("0");
        return df.format(f);
    }

    public static String getFormatFloat(float f) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(f);
    }
}

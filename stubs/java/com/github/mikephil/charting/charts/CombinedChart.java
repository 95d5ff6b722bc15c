// Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

/** Bars and lines in one chart, drawn in the draw order. */
public class CombinedChart extends Chart {
    public enum DrawOrder {BAR, BUBBLE, CANDLE, LINE, SCATTER}

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    public void setData(CombinedData data) {
        barData = data.getBarData();
        lineData = data.getLineData();
        notifyDataSetChanged();
    }
}

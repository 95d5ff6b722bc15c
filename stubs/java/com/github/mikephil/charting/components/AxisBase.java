// Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Range, labels and grid of an axis. Bounds not set by the app come from the data. */
public class AxisBase extends ComponentBase {
    public ValueFormatter valueFormatter = new ValueFormatter() {
    };
    public boolean drawGridLines = true;
    public float granularity;
    public int labelCount = 6;
    protected float axisMinimum, axisMaximum;
    protected boolean customMinimum, customMaximum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Called by the chart with the data's range (min > max when there is none). */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0;
            dataMax = 1;
        }
        if (!customMinimum) axisMinimum = dataMin;
        if (!customMaximum) axisMaximum = dataMax;
        if (axisMaximum <= axisMinimum) axisMaximum = axisMinimum + 1;
    }

    /**
     * Values for about labelCount labels, from the first multiple of the step on: the step is
     * rounded up to 1, 2 or 5 times a power of ten, and to a multiple of the granularity.
     */
    public float[] ticks() {
        float step = (axisMaximum - axisMinimum) / Math.max(1, labelCount - 1);
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(step)));
        float m = step / magnitude;
        step = (m > 5 ? 10 : m > 2 ? 5 : m > 1 ? 2 : 1) * magnitude;
        if (granularity > 0) step = (float) Math.ceil(step / granularity) * granularity;
        float first = (float) Math.ceil(axisMinimum / step - 1e-3f) * step;
        int n = Math.max(0, (int) ((axisMaximum - first) / step + 1e-3f) + 1);
        float[] ticks = new float[n];
        for (int i = 0; i < n; i++) ticks[i] = first + i * step;
        return ticks;
    }

    public String label(float value) {
        return valueFormatter.getAxisLabel(value, this);
    }
}

// Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Entries with their look. The public fields are read by the chart when it draws. */
public class DataSet<T extends Entry> {
    public final List<T> entries;
    public final String label;
    public List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    public List<Integer> valueTextColors = Collections.singletonList(Color.BLACK);
    /** In dp. */
    public float valueTextSize = 9f;
    public ValueFormatter valueFormatter = new ValueFormatter() {
    };
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        colors = Collections.singletonList(color);
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) this.colors.add(c);
    }

    public void setValueTextColor(int color) {
        valueTextColors = Collections.singletonList(color);
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /** Colours repeat when there are fewer than entries (or stack segments). */
    public int color(int index) {
        return colors.get(index % colors.size());
    }

    public int valueTextColor(int index) {
        return valueTextColors.get(index % valueTextColors.size());
    }
}

// Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class ChartData<T> {
    public final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) ((DataSet<?>) set).setValueFormatter(formatter);
    }
}

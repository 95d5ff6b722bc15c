// Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {LEFT, RIGHT}

    public final AxisDependency dependency;
    /** Room above the data when no maximum is set, in percent of the range. */
    public float spaceTop = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    /** Without set bounds the axis runs from 0 (or a lower value) to spaceTop above the data. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        if (dataMin <= dataMax) {
            dataMin = Math.min(0, dataMin);
            dataMax += (dataMax - (customMinimum ? axisMinimum : dataMin)) * spaceTop / 100;
        }
        super.calculate(dataMin, dataMax);
    }
}

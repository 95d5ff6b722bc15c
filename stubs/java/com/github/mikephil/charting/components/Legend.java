// Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

/** One centred row of circles with the data set (or stack) labels, below the chart. */
public class Legend extends ComponentBase {
    public enum LegendForm {CIRCLE}

    public enum LegendHorizontalAlignment {CENTER}

    public LegendForm form = LegendForm.CIRCLE;
    /** In dp. */
    public float xEntrySpace = 6f;
    public boolean wordWrapEnabled;
    public LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.CENTER;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }
}

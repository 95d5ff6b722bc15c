/*
 * Wraps an MPAndroidChart CombinedChart or HorizontalBarChart and fills it with plain bars,
 * stacked bars and lines built from simple lists. A constructor picks the chart and caches its
 * legend and three axes in fields. An init method then styles them: vBarInit for the combined
 * chart, hBarInit for the horizontal one. After that, one add method builds the data and replaces
 * the chart's content. Every add method pads the caller's label list with a blank entry at each
 * end, places points at x = 1..n and sizes the value axes from the data, mostly as 1.2 times the
 * largest value with a floor of 6. Most add methods branch on whether mBarChart is set to decide
 * which chart receives the data.
 */
package com.dorranor.chart;

import android.graphics.Color;

import com.blankj.utilcode.util.ColorUtils;
import com.dorranor.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one chart per instance; each add call overwrites the axis ranges and x label formatter
 * left by the previous add call.
 */
public class SingleBarChart {
    /**
     * Set only by the CombinedChart constructor; when non-null, the add methods send their data
     * here rather than to mHonBarChart.
     */
    private CombinedChart mBarChart;
    /**
     * Set only by the HorizontalBarChart constructor; receives data in the add methods' else
     * branches, which run when mBarChart is null.
     */
    private HorizontalBarChart mHonBarChart;
    /**
     * These four references come from whichever chart the constructor received, so every setter
     * called on them later changes that chart directly.
     */
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private Legend legend;

    /**
     * A null markerView is accepted; in that case no highlight marker is installed.
     */
    public SingleBarChart(CombinedChart barChart, MarkerView markerView) {
        this.mBarChart = barChart;
        if (barChart != null) {
            // This text is shown by the chart until the first add method calls setData.
            barChart.setNoDataText("暂无数据");
            barChart.setNoDataTextColor(ColorUtils.getColor(R.color.colorAccent));
        }
        //获得左侧坐标轴
        leftAxis = mBarChart.getAxisLeft();
        //设置右侧坐标轴
        rightAxis = mBarChart.getAxisRight();
        //获得底部坐标轴
        xAxis = mBarChart.getXAxis();
        //区域说明
        legend = barChart.getLegend();
        // Extra room below the plot so x labels, which vBarInit may rotate, are not clipped.
        mBarChart.setExtraBottomOffset(15);

        if (markerView != null) {
            // The marker is linked to the chart before it is installed, so it can be drawn
            // relative to this chart when a value is highlighted.
            markerView.setChartView(mBarChart);
            mBarChart.setMarker(markerView);
            mBarChart.invalidate(); // refresh
        }
    }

    /**
     * Horizontal counterpart of the constructor above; it takes no marker, and hBarInit is the
     * matching init method.
     */
    public SingleBarChart(HorizontalBarChart barChart) {
        this.mHonBarChart = barChart;
        if (barChart != null) {
            barChart.setNoDataText("暂无数据");
            barChart.setNoDataTextColor(ColorUtils.getColor(R.color.colorAccent));
        }
        //获得左侧坐标轴
        leftAxis = mHonBarChart.getAxisLeft();
        //设置右侧坐标轴
        rightAxis = mHonBarChart.getAxisRight();
        //获得底部坐标轴
        xAxis = mHonBarChart.getXAxis();
        // Five percent headroom above the data on both value axes; hBarInit later raises the left
        // axis to 100.
        leftAxis.setSpaceTop(5f);
        rightAxis.setSpaceTop(5f);
        //区域说明
        legend = barChart.getLegend();
        mHonBarChart.setExtraBottomOffset(15);
    }

    /**
     * Calls mBarChart directly, so it needs the CombinedChart constructor. A null
     * rightValueFormatter hides the right axis, while a null leftValueFormatter keeps the
     * library's default left labels.
     */
    public void vBarInit(boolean isXTilt, ValueFormatter leftValueFormatter, ValueFormatter rightValueFormatter, boolean isShowLegend) {
        //区域说明
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#999999"));
        legend.setXEntrySpace(10f);
        legend.setEnabled(isShowLegend);
        legend.setWordWrapEnabled(true);//设置图例可以换行
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        mBarChart.getDescription().setEnabled(false);
        // Zoom is off on both axes, so the x window set later by setVisibleXRange keeps its width.
        mBarChart.setScaleXEnabled(false);
        mBarChart.setScaleYEnabled(false);
        mBarChart.setBackgroundColor(Color.WHITE);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBarShadow(false);
        // With this off, tapping a stacked bar highlights the touched segment rather than the
        // whole stack.
        mBarChart.setHighlightFullBarEnabled(false);
        if (isXTilt) {
            // Slants long x labels by 30 degrees; the bottom offset from the constructor leaves
            // room for them.
            xAxis.setLabelRotationAngle(-30);
        }

        // Bars are listed first and LINE after them, so line series are painted over the bars in
        // the combined chart.
        mBarChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });
        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceTop(50f);
        if (rightValueFormatter != null) {
            rightAxis.setValueFormatter(rightValueFormatter);
        } else {
            rightAxis.setEnabled(false);
        }
        if (leftValueFormatter != null) {
            leftAxis.setValueFormatter(leftValueFormatter);
        }
        leftAxis.setDrawGridLines(false);
        // Both value axes start at zero, so bars grow from the baseline and values below zero fall
        // outside the drawn range.
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);
        // vertical grid lines
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        leftAxis.setTextSize(10f);
        rightAxis.setTextSize(10f);
    }

    /**
     * Horizontal counterpart of vBarInit. Here the null check is reversed: a missing left
     * formatter hides the left axis, and a missing right formatter keeps the default right labels.
     */
    public void hBarInit(boolean isXTilt, ValueFormatter leftValueFormatter, ValueFormatter rightValueFormatter, boolean isShowLegend) {
        //区域说明
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#999999"));
        legend.setXEntrySpace(10f);
        legend.setEnabled(isShowLegend);
        legend.setWordWrapEnabled(true);//设置图例可以换行
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        mHonBarChart.getDescription().setEnabled(false);
        mHonBarChart.setBackgroundColor(Color.WHITE);
        mHonBarChart.setDrawGridBackground(false);
        mHonBarChart.setScaleXEnabled(false);
        mHonBarChart.setScaleYEnabled(false);
        mHonBarChart.setDrawBarShadow(false);
        mHonBarChart.setHighlightFullBarEnabled(false);
        if (isXTilt) {
            // Horizontal labels slant further than the vertical chart's, at 45 degrees instead of
            // 30.
            xAxis.setLabelRotationAngle(-45);
        }

        rightAxis.setDrawGridLines(false);
        if (rightValueFormatter != null) {
            rightAxis.setValueFormatter(rightValueFormatter);
        }
        if (leftValueFormatter != null) {
            leftAxis.setValueFormatter(leftValueFormatter);
        } else {
            leftAxis.setEnabled(false);
        }
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        // Raises the left axis headroom from the constructor's 5 to 100 percent.
        leftAxis.setSpaceTop(100f);
        rightAxis.setAxisMinimum(0f);
        // vertical grid lines
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
    }

    /**
     * Draws one series of plain bars, where labels[i] names oneList[i], on whichever chart this
     * instance holds. labels is changed in place, so a list that is passed again gains two more
     * blank entries on each call.
     */
    public void addSingleHorizontalBar(final String oneDesc, final List<String> labels, List<Float> oneList, int barColor, ValueFormatter valueFormatter) {
        // Padding example: [A, B, C] becomes ["", A, B, C, ""] with size 5. The bars sit at x =
        // 1..3 under A..C, and slots 0 and 4 stay empty at the edges.
        labels.add(0, "");
        labels.add("");
        //Y轴最大值
        float max = 0;
        for (int i = 0; i < oneList.size(); i++) {
            // Keeps the running largest value. Because max starts at 0, an empty or all-negative
            // list leaves it at 0, which gives an axis maximum of 6.
            if (max > oneList.get(i)) continue;
            max = oneList.get(i);
        }
        // The axis maximum is 1.2 times the largest value, with a floor of 6. For example, 10
        // gives 12 and 4 gives 6.
        leftAxis.setAxisMaximum(max < 6 ? 6 : (float) (max * 1.2));
        rightAxis.setAxisMaximum(max < 6 ? 6 : (float) (max * 1.2));

        xAxis.setAxisMinimum(0f);
        // In the padded example, size 5 gives an x range of 0..4, one slot per label.
        xAxis.setAxisMaximum(labels.size() - 1);
        xAxis.setGranularity(1f);
        // Together with a granularity of 1, this asks for one label per integer slot.
        xAxis.setLabelCount(labels.size());
        // 自定义x轴Y轴坐标名称
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values beyond the last label print blank. Otherwise the float is truncated to an
                // index, for example 2.0 gives B, and a label longer than 6 characters such as
                // ABCDEFGH is shown as ABCDEF....
                if (labels.size() <= value) {
                    return "";
                } else {
                    String xValue = labels.get((int) value);
                    if (xValue.length() > 6) {
                        xValue = xValue.substring(0, 6) + "...";
                    }
                    return xValue;
                }
            }
        });
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        // Counting starts at 1 so slot 0 stays the blank padding label, and bar i takes oneList[i
        // - 1].
        for (int i = 1; i < oneList.size() + 1; i++) {
            float val = oneList.get(i - 1);
            yVals1.add(new BarEntry(i, val));
        }

        //样式1
        BarDataSet set = new BarDataSet(yVals1, oneDesc);
        set.setColor(barColor);
        set.setValueTextColor(barColor);
        set.setValueTextSize(9f);
        // Bars are measured against the left axis, whose maximum was just set from the same
        // values.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        //最终结果
        BarData data = new BarData(set);
        // Bar width is in x units, so each bar fills 0.6 of its one-unit slot.
        data.setBarWidth(0.6f); // set custom bar width
        if (valueFormatter != null) {
            data.setValueFormatter(valueFormatter);
        }
        if (mBarChart != null) {
            CombinedData combinedData = new CombinedData();
            combinedData.setData(data);
            mBarChart.setData(combinedData);
            mBarChart.animateY(1000);
            // The padded size counts the two blanks, so more than 7 means more than five real
            // labels. Only then is the viewport narrowed to 7 x units.
            if (labels.size() > 7) {
                mBarChart.setVisibleXRange(0, 7);
            }
            mBarChart.notifyDataSetChanged();
            //刷新
            mBarChart.invalidate();
        } else {
            mHonBarChart.setData(data);
            mHonBarChart.animateY(1000);
            // The horizontal chart always shows the full padded range at once.
            mHonBarChart.setVisibleXRange(0, labels.size() - 1);
            mHonBarChart.notifyDataSetChanged();
            //刷新
            mHonBarChart.invalidate();
        }
    }

    /**
     * Only writes to mBarChart, so it needs the CombinedChart constructor. A null batList gives no
     * bars and axis maxima of 6.
     */
    public void addSingleBar(List<String> labels, String barDesc, List<Integer> batList, int barColor, ValueFormatter valueFormatter) {
        labels.add(0, "");
        labels.add("");
        //Y轴最大值
        float max = 0;
        if (batList != null) {
            for (int i = 0; i < batList.size(); i++) {
                if (max > batList.get(i)) continue;
                max = batList.get(i);
            }
        }
        leftAxis.setAxisMaximum(max < 6 ? 6 : (float) (max * 1.2));
        // The right axis is capped at 100 once the largest value passes 80. For example, 90 gives
        // a left maximum of 108 and a right maximum of 100, while exactly 80 gives 96 on both.
        rightAxis.setAxisMaximum(max < 6 ? 6 : (max > 80 ? 100 : (float) (max * 1.2)));

        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(labels.size() - 1);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labels.size());
        // 自定义x轴Y轴坐标名称
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (labels.size() <= value) {
                    return "";
                } else {
                    String xValue = labels.get((int) value);
                    if (xValue.length() > 6) {
                        xValue = xValue.substring(0, 6) + "...";
                    }
                    return xValue;
                }
            }
        });
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        if (batList != null) {
            for (int i = 1; i < batList.size() + 1; i++) {
                yVals1.add(new BarEntry(i, batList.get(i - 1)));
            }
        }

        //样式1
        BarDataSet set = new BarDataSet(yVals1, barDesc);
        set.setColor(barColor);
        set.setValueTextColor(barColor);
        set.setValueTextSize(10f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        //最终结果
        BarData data = new BarData(set);
        // Narrower bars than addSingleHorizontalBar's: 0.2 of each one-unit slot.
        data.setBarWidth(0.2f); // set custom bar width
        if (valueFormatter != null) {
            data.setValueFormatter(valueFormatter);
        }
        CombinedData combinedData = new CombinedData();

        combinedData.setData(data);

        mBarChart.setData(combinedData);
        //刷新
        mBarChart.invalidate();
        mBarChart.animateY(1000);
        if (labels.size() > 7) {
            mBarChart.setVisibleXRange(0, 7);
        }
    }

    /**
     * Builds stacked bars: dataList[i] is the stack at x = i + 1, and its j-th value is a segment
     * named desc[j]. desc must be non-null because its size sets the color and label arrays, and
     * colors must be non-empty for getColor.
     */
    public void addSingleBarMultiColor(List<String> labels, List<String> desc, List<Integer> colors, List<List<Float>> dataList, ValueFormatter valueFormatter) {
        labels.add(0, "");
        labels.add("");
        //Y轴最大值
        xAxis.getAxisMaximum();
        float max = 0;
        // The axis scales to the tallest stack total. For example, stacks [2, 3] and [10, 5] sum
        // to 5 and 15, so the axis maximum is 15 × 1.2 = 18.
        for (int i = 0; i < dataList.size(); i++) {
            float curMax = 0;
            for (int j = 0; j < dataList.get(i).size(); j++) {
                curMax = curMax + dataList.get(i).get(j);
            }
            if (max > curMax) continue;
            max = curMax;
        }
        // The maximum goes to the axis that the data set is bound to further down: left for the
        // combined chart, right for the horizontal one.
        if (mBarChart != null) {
            leftAxis.setAxisMaximum(max < 6 ? 6 : (float) (max * 1.2));
        } else {
            rightAxis.setAxisMaximum(max < 6 ? 6 : (float) (max * 1.2));
        }
        // The right axis is hidden by default here; the horizontal branch turns it back on before
        // it sets its data.
        rightAxis.setEnabled(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(labels.size() - 1);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labels.size());
        // 自定义x轴Y轴坐标名称
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (labels.size() <= value) {
                    return "";
                } else {
                    String xValue = labels.get((int) value);
                    // A 7-character label is shown whole, but an 8-character label such as
                    // ABCDEFGH is cut to ABCDEF....
                    if (xValue.length() > 7) {
                        xValue = xValue.substring(0, 6) + "...";
                    }
                    return xValue;
                }
            }
        });
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < dataList.size(); i++) {
            // The float array makes this entry a stack, with segments drawn in list order from the
            // bottom.
            float[] floatBar = new float[dataList.get(i).size()];
            for (int j = 0; j < dataList.get(i).size(); j++) {
                floatBar[j] = dataList.get(i).get(j);
            }
            yVals1.add(new BarEntry(i + 1, floatBar));
        }

        //样式1
        String barDesc = "";
        // A single description becomes the data set label. With several, the label stays blank and
        // the stack labels name each segment in the legend.
        if (desc != null && desc.size() == 1) {
            barDesc = desc.get(0);
        }
        BarDataSet set = new BarDataSet(yVals1, barDesc);
        // There is one color per description, taken cyclically from colors. For example, 3 colors
        // and 5 descriptions use color indices 0, 1, 2, 0, 1.
        int[] colorBar = new int[desc.size()];
        List<Integer> colorText = new ArrayList<>();
        for (int i = 0; i < desc.size(); i++) {
            colorBar[i] = getColor(i, colors);
            colorText.add(Color.BLACK);
        }
        set.setColors(colorBar);
        set.setValueTextColors(colorText);
        String[] stackDesc = new String[desc.size()];
        desc.toArray(stackDesc);
        set.setStackLabels(stackDesc);
        set.setValueTextSize(10f);
        //默认堆叠时左坐标
        if (mBarChart != null) {
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
        } else {
            set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        }
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(set);

        //最终结果
        BarData data = new BarData(barDataSets);
        if (valueFormatter != null) {
            data.setValueFormatter(valueFormatter);
        }
        if (mBarChart != null) {
            data.setBarWidth(0.4f); // set custom bar width
            CombinedData combinedData = new CombinedData();
            combinedData.setData(data);
            mBarChart.setExtraBottomOffset(15f);
            mBarChart.setScaleEnabled(false);
            mBarChart.setAutoScaleMinMaxEnabled(false);
            mBarChart.setData(combinedData);
            mBarChart.invalidate();
            mBarChart.animateY(500);
            // Shows at most 6 x units at a time, whatever the number of labels.
            mBarChart.setVisibleXRange(0, 6);
        } else {
            data.setBarWidth(0.6f); // set custom bar width
            rightAxis.setEnabled(true);
            mHonBarChart.setData(data);
            //刷新
            mHonBarChart.invalidate();
            mHonBarChart.animateY(1000);
            mHonBarChart.setVisibleXRange(0, labels.size() - 1);
        }
    }

    /**
     * Stacked bars on the left axis plus one line on the right axis. lineList[k] is plotted at x =
     * k + 1, above stack k.
     */
    public void addSingleBarMultiColorAndLine(List<String> labels, List<String> desc, List<Integer> colors, List<List<Float>> dataList, String lineDesc, List<Float> lineList,
                                              int lineColor, ValueFormatter valueFormatter) {
        labels.add(0, "");
        labels.add("");
        //Y轴最大值
        xAxis.getAxisMaximum();
        float max = 0;
        for (int i = 0; i < dataList.size(); i++) {
            float curMax = 0;
            for (int j = 0; j < dataList.get(i).size(); j++) {
                curMax = curMax + dataList.get(i).get(j);
            }
            if (max > curMax) continue;
            max = curMax;
        }
        leftAxis.setAxisMaximum(max < 6 ? 6 : (float) (max * 1.2));
        float maxLine = 0;
        for (int i = 0; i < lineList.size(); i++) {
            if (maxLine > lineList.get(i)) continue;
            maxLine = lineList.get(i);
        }
        // The line has its own scale. For example, a line peaking at 30 gives a right maximum of
        // 36, independent of the bar stacks.
        rightAxis.setAxisMaximum(maxLine < 6 ? 6 : (float) (maxLine * 1.2));

        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(labels.size() - 1);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labels.size());
        // 自定义x轴Y轴坐标名称
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Unlike the other add methods, this formatter prints labels at full length
                // without truncation.
                if (labels.size() <= value) {
                    return "";
                } else {
                    String xValue = labels.get((int) value);
                    return xValue;
                }
            }
        });
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < dataList.size(); i++) {
            float[] floatBar = new float[dataList.get(i).size()];
            for (int j = 0; j < dataList.get(i).size(); j++) {
                floatBar[j] = dataList.get(i).get(j);
            }
            yVals1.add(new BarEntry(i + 1, floatBar));
        }

        //样式1
        String barDesc = "";
        if (desc != null && desc.size() == 1) {
            barDesc = desc.get(0);
        }
        BarDataSet set = new BarDataSet(yVals1, barDesc);
        int[] colorBar = new int[desc.size()];
        List<Integer> colorText = new ArrayList<>();
        for (int i = 0; i < desc.size(); i++) {
            colorBar[i] = getColor(i, colors);
            colorText.add(Color.BLACK);
        }
        set.setColors(colorBar);
        set.setValueTextColors(colorText);
        String[] stackDesc = new String[desc.size()];
        desc.toArray(stackDesc);
        set.setStackLabels(stackDesc);
        set.setValueTextSize(10f);
        //默认堆叠时左坐标
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(set);

        //最终结果
        BarData data = new BarData(barDataSets);
        data.setBarWidth(0.4f); // set custom bar width
        if (valueFormatter != null) {
            data.setValueFormatter(valueFormatter);
        }
        if (mBarChart != null) {
            CombinedData combinedData = new CombinedData();
            combinedData.setData(data);
            // The line is bound to the right axis. Its visibility is left as vBarInit set it,
            // which hides it when no right formatter was given.
            combinedData.setData(getLineData(lineDesc, lineList, lineColor, true));
            mBarChart.setExtraBottomOffset(15f);
            mBarChart.setScaleEnabled(false);
            mBarChart.setAutoScaleMinMaxEnabled(false);
            mBarChart.setData(combinedData);
            mBarChart.invalidate();
            mBarChart.animateY(500);
            mBarChart.setVisibleXRange(0, 6);
        } else {
            // The horizontal chart receives only the bars; the line data is not built on this
            // path.
            mHonBarChart.setData(data);
            //刷新
            mHonBarChart.invalidate();
            mHonBarChart.animateY(1000);
            mHonBarChart.setVisibleXRange(0, labels.size() - 1);
        }
    }

    /**
     * Stacked bars on the left axis plus two lines, each placed on the right axis when its flag is
     * true. The left maximum covers the stack totals and every line kept on the left; the right
     * maximum covers only the lines sent to the right.
     */
    public void addSingleBarMultiColorAndTwoLine(List<String> labels, List<String> desc, List<Integer> colors, List<List<Float>> dataList,
                                                 String lineOneDesc, List<Float> lineOneList, int lineOneColor, boolean isOneRight,
                                                 String lineTwoDesc, List<Float> lineTwoList, int lineTwoColor, boolean isTwoRight, ValueFormatter valueFormatter) {
        labels.add(0, "");
        labels.add("");
        //Y轴最大值
        xAxis.getAxisMaximum();
        float max = 0;
        for (int i = 0; i < dataList.size(); i++) {
            float curMax = 0;
            for (int j = 0; j < dataList.get(i).size(); j++) {
                curMax = curMax + dataList.get(i).get(j);
            }
            if (max > curMax) {
                max = max;
            } else {
                max = curMax;
            }
            // A left-side line is read at each stack index, so it needs at least dataList.size()
            // points. For example, stack totals 5 and 15 with a left line of 20 and 8 give max 20
            // and a left maximum of 24.
            if (!isOneRight) {
                if (max > lineOneList.get(i)) {
                    max = max;
                } else {
                    max = lineOneList.get(i);
                }
            }
            if (!isTwoRight) {
                if (max > lineTwoList.get(i)) {
                    max = max;
                } else {
                    max = lineTwoList.get(i);
                }
            }
        }
        leftAxis.setAxisMaximum(max < 6 ? 6 : (float) (max * 1.2));
        float maxLine = 0;
        // This loop runs over the longer line's length, and each line is read only within its own
        // points.
        for (int i = 0; i < Math.max(lineOneList.size(), lineTwoList.size()); i++) {
            if (isOneRight && i < lineOneList.size()) {
                if (maxLine > lineOneList.get(i)) {
                    maxLine = maxLine;
                } else {
                    maxLine = lineOneList.get(i);
                }
            }
            if (isTwoRight && i < lineTwoList.size()) {
                if (maxLine > lineTwoList.get(i)) {
                    maxLine = maxLine;
                } else {
                    maxLine = lineTwoList.get(i);
                }
            }
        }
        // For example, right-side lines peaking at 3 fall under the floor, so the right maximum is
        // 6.
        rightAxis.setAxisMaximum(maxLine < 6 ? 6 : (float) (maxLine * 1.2));

        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(labels.size() - 1);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labels.size());
        // 自定义x轴Y轴坐标名称
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (labels.size() <= value) {
                    return "";
                } else {
                    String xValue = labels.get((int) value);
                    if (xValue.length() > 7) {
                        xValue = xValue.substring(0, 6) + "...";
                    }
                    return xValue;
                }
            }
        });
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < dataList.size(); i++) {
            float[] floatBar = new float[dataList.get(i).size()];
            for (int j = 0; j < dataList.get(i).size(); j++) {
                floatBar[j] = dataList.get(i).get(j);
            }
            yVals1.add(new BarEntry(i + 1, floatBar));
        }

        //样式1
        String barDesc = "";
        if (desc != null && desc.size() == 1) {
            barDesc = desc.get(0);
        }
        BarDataSet set = new BarDataSet(yVals1, barDesc);
        int[] colorBar = new int[desc.size()];
        List<Integer> colorText = new ArrayList<>();
        for (int i = 0; i < desc.size(); i++) {
            colorBar[i] = getColor(i, colors);
            colorText.add(Color.BLACK);
        }
        set.setColors(colorBar);
        set.setValueTextColors(colorText);

        String[] stackDesc = new String[desc.size()];
        desc.toArray(stackDesc);
        set.setStackLabels(stackDesc);
        set.setValueTextSize(10f);

        //默认堆叠时左坐标
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(set);

        //最终结果
        BarData data = new BarData(barDataSets);
        data.setBarWidth(0.4f); // set custom bar width
        if (valueFormatter != null) {
            data.setValueFormatter(valueFormatter);
        }
        if (mBarChart != null) {
            CombinedData combinedData = new CombinedData();
            combinedData.setData(data);
            // Both lines share one LineData. Each helper also switches on the axis it binds to, so
            // a line flagged right makes the right axis visible.
            combinedData.setData(new LineData(isOneRight ? getLineDataToRight(lineOneDesc, lineOneList, lineOneColor) : getLineDataToLeft(lineOneDesc, lineOneList, lineOneColor)
                    , isTwoRight ? getLineDataToRight(lineTwoDesc, lineTwoList, lineTwoColor) : getLineDataToLeft(lineTwoDesc, lineTwoList, lineTwoColor)));
            mBarChart.setExtraBottomOffset(15f);
            mBarChart.setScaleEnabled(false);
            mBarChart.setAutoScaleMinMaxEnabled(false);
            mBarChart.setData(combinedData);
            mBarChart.invalidate();
            mBarChart.animateY(500);
            mBarChart.setVisibleXRange(0, 6);
        } else {
            mHonBarChart.setData(data);
            //刷新
            mHonBarChart.invalidate();
            mHonBarChart.animateY(1000);
            mHonBarChart.setVisibleXRange(0, labels.size() - 1);
        }
    }

    /**
     * Wraps a single line with points at x = 1..n in its own LineData, bound to the right axis
     * when isRight is true and to the left otherwise.
     */
    private LineData getLineData(String lineDesc, List<Float> lineList, int lineColor, boolean isRight) {
        LineData lineData = new LineData();
        ArrayList<Entry> lineVals = new ArrayList<Entry>();
        for (int i = 1; i < lineList.size() + 1; i++) {
            float val = lineList.get(i - 1);
            lineVals.add(new Entry(i, val));
        }
        //第一条折线
        LineDataSet lineSet = new LineDataSet(lineVals, lineDesc);
        lineSet.setColor(lineColor);
        lineSet.setLineWidth(1f);
        lineSet.setCircleColor(lineColor);
        lineSet.setCircleRadius(2.5f);
        lineSet.setDrawCircleHole(false);
        lineSet.setFillColor(lineColor);
        lineSet.setMode(LineDataSet.Mode.LINEAR);
        // Point values are not printed; only the line and its filled 2.5-radius circles show.
        lineSet.setDrawValues(false);
        lineSet.setValueTextSize(10f);
        lineSet.setValueTextColor(lineColor);
        if (isRight) {
            lineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        } else {
            lineSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        }
        lineData.addDataSet(lineSet);
        return lineData;
    }

    /**
     * Returns a bare line data set for the caller to combine. As a side effect it makes the left
     * axis visible, undoing a hide from hBarInit.
     */
    private LineDataSet getLineDataToLeft(String lineDesc, List<Float> lineList, int lineColor) {
        //左侧Y轴显示
        leftAxis.setEnabled(true);
        ArrayList<Entry> lineVals = new ArrayList<Entry>();
        for (int i = 1; i < lineList.size() + 1; i++) {
            float val = lineList.get(i - 1);
            lineVals.add(new Entry(i, val));
        }
        LineDataSet lineSet = new LineDataSet(lineVals, lineDesc);
        lineSet.setColor(lineColor);
        lineSet.setLineWidth(1.5f);
        lineSet.setCircleColor(lineColor);
        lineSet.setCircleRadius(2.5f);
        lineSet.setDrawCircleHole(false);
        lineSet.setFillColor(lineColor);
        lineSet.setMode(LineDataSet.Mode.LINEAR);
        // Values are drawn, but the formatter below returns an empty string for every point, so
        // each label prints as blank text.
        lineSet.setDrawValues(true);
        lineSet.setValueTextSize(10f);
        lineSet.setValueTextColor(lineColor);
        lineSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        return lineSet;
    }

    /**
     * Right-axis mirror of getLineDataToLeft. Its enable call is how addLine's hidden right axis
     * reappears when any series is flagged for the right.
     */
    private LineDataSet getLineDataToRight(String lineDesc, List<Float> lineList, int lineColor) {

        //右侧Y轴显示
        rightAxis.setEnabled(true);
        ArrayList<Entry> lineVals = new ArrayList<Entry>();
        for (int i = 1; i < lineList.size() + 1; i++) {
            float val = lineList.get(i - 1);
            lineVals.add(new Entry(i, val));
        }
        LineDataSet lineSet = new LineDataSet(lineVals, lineDesc);
        lineSet.setColor(lineColor);
        lineSet.setLineWidth(1.5f);
        lineSet.setCircleColor(lineColor);
        lineSet.setCircleRadius(2.5f);
        lineSet.setDrawCircleHole(false);
        lineSet.setFillColor(lineColor);
        lineSet.setMode(LineDataSet.Mode.LINEAR);
        //显示数字
        lineSet.setDrawValues(true);
        lineSet.setValueTextSize(10f);
        lineSet.setValueTextColor(lineColor);
        lineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        return lineSet;
    }

    private int getColor(int index, List<Integer> colors) {
        // Cycles through colors: with 3 colors, index 4 gives colors[1]. An empty list makes the
        // modulo throw ArithmeticException.
        int k = index % colors.size();
        if (k == 0) {
            return colors.get(k);
        } else {
            return colors.get(k);
        }
    }

    /**
     * Draws each dataList[i] as a line named desc[i] in colors[i], placed on the right axis when
     * isRights[i] is true. desc, dataList, colors and isRights each need at least desc.size()
     * elements, since colors is indexed directly here rather than cycled.
     */
    public void addLine(List<String> labels, List<String> desc, List<Integer> colors, List<List<Float>> dataList, List<Boolean> isRights, ValueFormatter valueFormatter) {
        labels.add(0, "");
        labels.add("");
        //Y轴最大值
        xAxis.getAxisMaximum();
        float max = 0;
        //左坐标起始范围
        leftAxis.setAxisMinimum(0f);
        // The maximum covers every point of every series, whichever axis that series is bound to.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).size(); j++) {
                if (max > dataList.get(i).get(j)) continue;
                max = dataList.get(i).get(j);
            }
        }
        // There is no floor of 6 here: a peak of 50 gives 60, and all-zero data gives 0.
        leftAxis.setAxisMaximum(max * 1.2f);
        leftAxis.setLabelCount(5);
        leftAxis.setTextColor(ColorUtils.getColor(R.color.color666666));
        // This method sets no right axis maximum; the axis stays hidden unless getLineDataToRight
        // turns it back on.
        rightAxis.setEnabled(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(labels.size() - 1);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labels.size());
        // 自定义x轴Y轴坐标名称
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (labels.size() <= value) {
                    return "";
                } else {
                    String xValue = labels.get((int) value);
                    if (xValue.length() > 7) {
                        xValue = xValue.substring(0, 6) + "...";
                    }
                    return xValue;
                }
            }
        });
        // No bar entries are ever added, so the bar set only carries colors and stack labels; the
        // values appear as lines.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        //样式1
        String barDesc = "";
        if (desc != null && desc.size() == 1) {
            barDesc = desc.get(0);
        }
        BarDataSet set = new BarDataSet(yVals1, barDesc);
        int[] colorBar = new int[desc.size()];
        List<Integer> colorText = new ArrayList<>();
        for (int i = 0; i < desc.size(); i++) {
            colorBar[i] = getColor(i, colors);
            colorText.add(Color.BLACK);
        }
        set.setColors(colorBar);
        set.setValueTextColors(colorText);

        String[] stackDesc = new String[desc.size()];
        desc.toArray(stackDesc);
        set.setStackLabels(stackDesc);
        set.setValueTextSize(10f);

        //默认堆叠时左坐标
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(set);

        //最终结果
        BarData data = new BarData(barDataSets);
        data.setBarWidth(0.4f); // set custom bar width
        if (valueFormatter != null) {
            data.setValueFormatter(valueFormatter);
        }
        if (mBarChart != null) {
            CombinedData combinedData = new CombinedData();
            combinedData.setData(data);
            LineData lineData = new LineData();

            for (int i = 0; i < desc.size(); i++) {
                // Each series' flag chooses the helper, and with it both the axis binding and
                // which axis becomes visible.
                LineDataSet lineDataSet = isRights.get(i) ?
                        getLineDataToRight(desc.get(i), dataList.get(i), colors.get(i)) : getLineDataToLeft(desc.get(i), dataList.get(i), colors.get(i));
                lineData.addDataSet(lineDataSet);
            }
            combinedData.setData(lineData);
            mBarChart.setExtraBottomOffset(15f);
            mBarChart.setScaleEnabled(false);
            mBarChart.setAutoScaleMinMaxEnabled(false);
            mBarChart.setData(combinedData);
            mBarChart.invalidate();
            mBarChart.animateY(500);
            mBarChart.setVisibleXRange(0, 6);
        } else {
            // The horizontal chart receives only the entry-less bar data; line series are added
            // only on the combined chart.
            mHonBarChart.setData(data);
            //刷新
            mHonBarChart.invalidate();
            mHonBarChart.animateY(1000);
            mHonBarChart.setVisibleXRange(0, labels.size() - 1);
        }
    }
}

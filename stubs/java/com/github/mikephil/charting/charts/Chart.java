// Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws bars and lines plainly on the canvas, with the x axis below (or, horizontal, at the left)
 * and the y axes at the sides (horizontal: left axis below, right axis above). When the visible x
 * range is smaller than the axis, a drag scrolls along x. A tap highlights the nearest entry and
 * draws the marker over it. Zoom is not offered, so the scale switches are only kept.
 */
public class Chart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    /**
     * The description is kept only for its getter and is never drawn, unlike the library, which
     * draws its text in the bottom right corner of an enabled chart.
     */
    private final Description description = new Description();
    private final boolean horizontal;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    protected BarData barData;
    protected LineData lineData;
    protected CombinedChart.DrawOrder[] drawOrder = CombinedChart.DrawOrder.values();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;
    private float extraBottomOffset;
    private IMarker marker;
    private boolean scaleXEnabled = true, scaleYEnabled = true, highlightFullBarEnabled = true, autoScaleMinMaxEnabled;
    private boolean drawGridBackground, drawBarShadow;
    private float phaseY = 1, minVisibleRange, maxVisibleRange, offsetX, visMin, visMax, downPos, lastPos;
    private Entry highlighted;
    private YAxis highlightedAxis;

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    protected Chart(Context context, AttributeSet attrs, boolean horizontal) {
        super(context, attrs);
        this.horizontal = horizontal;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    /**
     * Stored but never read: onDraw always fits the y axes to all entries, whereas the library
     * refits them to the entries in the visible x range while scrolling.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMaxEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** At most maxXRange x units are shown at once (at least minXRange). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        minVisibleRange = minXRange;
        maxVisibleRange = maxXRange;
        invalidate();
    }

    /** Values grow from 0 to full height over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void notifyDataSetChanged() {
        highlighted = null;
        offsetX = 0;
        invalidate();
    }

    private List<DataSet<?>> dataSets() {
        List<DataSet<?>> sets = new ArrayList<>();
        if (barData != null) for (IBarDataSet s : barData.dataSets) sets.add((DataSet<?>) s);
        if (lineData != null) for (ILineDataSet s : lineData.dataSets) sets.add((DataSet<?>) s);
        return sets;
    }

    private YAxis axis(DataSet<?> set) {
        return set.axisDependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    /** Pixel position of a value pair. */
    private float[] pixel(float x, float y, YAxis axis) {
        float fx = (x - visMin) / (visMax - visMin);
        float fy = (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum());
        return horizontal ? new float[]{plot.left + fy * plot.width(), plot.top + fx * plot.height()}
                : new float[]{plot.left + fx * plot.width(), plot.bottom - fy * plot.height()};
    }

    private float widest(AxisBase axis) {
        float w = 0;
        paint.setTextSize(axis.textSize * dp());
        for (float t : axis.ticks()) w = Math.max(w, paint.measureText(axis.label(t)));
        return w;
    }

    private float dp() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = dp(), pad = 6 * d;
        if (barData == null && lineData == null) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * d);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // axis ranges
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] yMin = {Float.MAX_VALUE, Float.MAX_VALUE}, yMax = {-Float.MAX_VALUE, -Float.MAX_VALUE};
        for (DataSet<?> set : dataSets()) {
            int a = set.axisDependency.ordinal();
            for (Entry e : set.entries) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin[a] = Math.min(yMin[a], e.getY());
                yMax[a] = Math.max(yMax[a], e.getY());
            }
        }
        float half = barData == null ? 0 : barData.barWidth / 2;
        xAxis.calculate(xMin - half, xMax + half);
        axisLeft.calculate(yMin[0], yMax[0]);
        axisRight.calculate(yMin[1], yMax[1]);
        float span = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float visible = Math.max(minVisibleRange, maxVisibleRange > 0 ? Math.min(span, maxVisibleRange) : span);
        offsetX = Math.max(0, Math.min(offsetX, span - visible));
        visMin = xAxis.getAxisMinimum() + offsetX;
        visMax = visMin + visible;

        // plot area
        List<Object[]> legendItems = legendItems();
        float legendHeight = legend.enabled && !legendItems.isEmpty() ? legend.textSize * d + pad : 0;
        float xText = xAxis.textSize * d, leftText = axisLeft.textSize * d, rightText = axisRight.textSize * d;
        float bottom = getHeight() - pad - legendHeight - extraBottomOffset * d;
        if (horizontal) {
            plot.set(pad + widest(xAxis) + pad, pad + (axisRight.enabled ? rightText + pad : 0), getWidth() - pad,
                    bottom - (axisLeft.enabled ? leftText + pad : 0));
        } else {
            double angle = Math.toRadians(xAxis.labelRotationAngle);
            plot.set(pad + (axisLeft.enabled ? widest(axisLeft) + pad : 0), pad,
                    getWidth() - pad - (axisRight.enabled ? widest(axisRight) + pad : 0),
                    bottom - xText - pad - (float) Math.abs(Math.sin(angle)) * widest(xAxis));
        }
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }

        // axes, grid and labels
        paint.setStrokeWidth(d);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.enabled) continue;
            boolean left = axis == axisLeft;
            paint.setTextSize(axis.textSize * d);
            for (float t : axis.ticks()) {
                float[] p = pixel(visMin, t, axis);
                paint.setColor(Color.LTGRAY);
                if (axis.drawGridLines) {
                    if (horizontal) canvas.drawLine(p[0], plot.top, p[0], plot.bottom, paint);
                    else canvas.drawLine(plot.left, p[1], plot.right, p[1], paint);
                }
                paint.setColor(axis.textColor);
                if (horizontal) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(axis.label(t), p[0], left ? plot.bottom + pad + paint.getTextSize() : plot.top - pad, paint);
                } else {
                    paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(axis.label(t), left ? plot.left - pad : plot.right + pad, p[1] + paint.getTextSize() / 3, paint);
                }
            }
            paint.setColor(Color.GRAY);
            if (horizontal) {
                float y = left ? plot.bottom : plot.top;
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            } else {
                float x = left ? plot.left : plot.right;
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
        }
        paint.setTextSize(xText);
        paint.setTextAlign(horizontal ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (float t : xAxis.ticks()) {
            if (t < visMin - 1e-3f || t > visMax + 1e-3f) continue;
            float[] p = pixel(t, axisLeft.getAxisMinimum(), axisLeft);
            paint.setColor(Color.LTGRAY);
            if (xAxis.drawGridLines) {
                if (horizontal) canvas.drawLine(plot.left, p[1], plot.right, p[1], paint);
                else canvas.drawLine(p[0], plot.top, p[0], plot.bottom, paint);
            }
            paint.setColor(xAxis.textColor);
            if (horizontal) {
                canvas.drawText(xAxis.label(t), plot.left - pad, p[1] + xText / 3, paint);
            } else {
                float y = plot.bottom + pad + xText;
                canvas.save();
                canvas.rotate(xAxis.labelRotationAngle, p[0], y - xText / 2);
                canvas.drawText(xAxis.label(t), p[0], y, paint);
                canvas.restore();
            }
        }
        paint.setColor(Color.GRAY);
        if (horizontal) canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        else canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);

        // data, clipped to the visible x range
        canvas.save();
        if (horizontal) canvas.clipRect(0, plot.top, getWidth(), plot.bottom);
        else canvas.clipRect(plot.left, 0, plot.right, getHeight());
        for (CombinedChart.DrawOrder order : drawOrder) {
            if (order == CombinedChart.DrawOrder.BAR && barData != null) drawBars(canvas);
            if (order == CombinedChart.DrawOrder.LINE && lineData != null) drawLines(canvas);
        }
        canvas.restore();

        // legend
        if (legendHeight > 0) {
            paint.setTextSize(legend.textSize * d);
            paint.setTextAlign(Paint.Align.LEFT);
            float r = legend.textSize * d / 2, width = 0;
            for (Object[] item : legendItems) width += 3 * r + paint.measureText((String) item[1]) + legend.xEntrySpace * d;
            // The legend is centred under the plot with round forms, whereas the library's default
            // puts it at the bottom left with square forms.
            float x = (getWidth() - width) / 2, y = getHeight() - pad - legendHeight / 2 + r;
            for (Object[] item : legendItems) {
                paint.setColor((Integer) item[0]);
                canvas.drawCircle(x + r, y - r, r, paint);
                paint.setColor(legend.textColor);
                canvas.drawText((String) item[1], x + 3 * r, y, paint);
                x += 3 * r + paint.measureText((String) item[1]) + legend.xEntrySpace * d;
            }
        }

        if (marker != null && highlighted != null) {
            float[] p = pixel(highlighted.getX(), highlighted.getY() * phaseY, highlightedAxis);
            marker.draw(canvas, p[0], p[1]);
        }
    }

    /** Colour and label pairs: one per stack segment of a stacked bar set, one per other set. */
    private List<Object[]> legendItems() {
        List<Object[]> items = new ArrayList<>();
        for (DataSet<?> set : dataSets()) {
            String[] stack = set instanceof BarDataSet ? ((BarDataSet) set).stackLabels : null;
            if (stack != null && stack.length > 1) {
                for (int i = 0; i < stack.length; i++) items.add(new Object[]{set.color(i), stack[i]});
            } else if (set.label != null && !set.label.isEmpty()) {
                items.add(new Object[]{set.color(0), set.label});
            }
        }
        return items;
    }

    private void drawBars(Canvas canvas) {
        float w = barData.barWidth / 2;
        for (IBarDataSet s : barData.dataSets) {
            BarDataSet set = (BarDataSet) s;
            YAxis axis = axis(set);
            for (int i = 0; i < set.entries.size(); i++) {
                BarEntry e = set.entries.get(i);
                float[] values = e.getYVals();
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(240, 240, 240));
                    rect(canvas, e.getX() - w, axis.getAxisMinimum(), e.getX() + w, axis.getAxisMaximum(), axis);
                }
                float base = 0;
                // Segments stack from zero in order, whatever their sign, so a negative segment
                // pulls the next one down. The library stacks positive values above zero and
                // negative values below it, separately.
                for (int j = 0; j < values.length; j++) {
                    paint.setColor(set.color(values.length > 1 ? j : i));
                    rect(canvas, e.getX() - w, base * phaseY, e.getX() + w, (base + values[j]) * phaseY, axis);
                    base += values[j];
                }
                drawValue(canvas, set, i, pixel(e.getX(), e.getY() * phaseY, axis));
            }
        }
    }

    private void rect(Canvas canvas, float x0, float y0, float x1, float y1, YAxis axis) {
        float[] a = pixel(x0, y0, axis), b = pixel(x1, y1, axis);
        canvas.drawRect(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]), paint);
    }

    private void drawLines(Canvas canvas) {
        float d = dp();
        for (ILineDataSet s : lineData.dataSets) {
            LineDataSet set = (LineDataSet) s;
            YAxis axis = axis(set);
            Path path = new Path();
            for (int i = 0; i < set.entries.size(); i++) {
                float[] p = pixel(set.entries.get(i).getX(), set.entries.get(i).getY() * phaseY, axis);
                if (i == 0) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * d);
            paint.setColor(set.color(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.entries.size(); i++) {
                float[] p = pixel(set.entries.get(i).getX(), set.entries.get(i).getY() * phaseY, axis);
                paint.setColor(set.circleColor);
                canvas.drawCircle(p[0], p[1], set.circleRadius * d, paint);
                if (set.drawCircleHole) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(p[0], p[1], set.circleRadius * d / 2, paint);
                }
                drawValue(canvas, set, i, p);
            }
        }
    }

    /** The entry's formatted value just above its point (horizontal: right of it). */
    private void drawValue(Canvas canvas, DataSet<?> set, int index, float[] p) {
        // Values are drawn for every entry whenever drawValues is set, and always above the point
        // even when the value is negative. The library hides them once more entries are visible
        // than its maximum visible count, and puts negative bar values below the bar.
        if (!set.drawValues) return;
        String text = set.valueFormatter.getFormattedValue(set.entries.get(index).getY());
        if (text == null || text.isEmpty()) return;
        float d = dp();
        paint.setColor(set.valueTextColor(index));
        paint.setTextSize(set.valueTextSize * d);
        paint.setTextAlign(horizontal ? Paint.Align.LEFT : Paint.Align.CENTER);
        if (horizontal) canvas.drawText(text, p[0] + 4 * d, p[1] + paint.getTextSize() / 3, paint);
        else canvas.drawText(text, p[0], p[1] - 4 * d, paint);
    }

    /**
     * Only a one-finger drag and a tap are handled here, with no fling, so scrolling stops as soon
     * as the finger lifts, unlike the library's decelerating drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pos = horizontal ? event.getY() : event.getX();
        float unitsPerPixel = (visMax - visMin) / (horizontal ? plot.height() : plot.width());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = lastPos = pos;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(visMax - visMin < xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX -= (pos - lastPos) * unitsPerPixel;
                lastPos = pos;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(pos - downPos) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    highlight(visMin + (pos - (horizontal ? plot.top : plot.left)) * unitsPerPixel);
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Picks the entry whose x is closest to the tap across all sets, ignoring the tap's y and
     * which stack segment was hit. A second tap on the same entry highlights it again, whereas the
     * library clears the highlight.
     */
    private void highlight(float x) {
        highlighted = null;
        for (DataSet<?> set : dataSets()) {
            for (Entry e : set.entries) {
                if (highlighted == null || Math.abs(e.getX() - x) < Math.abs(highlighted.getX() - x)) {
                    highlighted = e;
                    highlightedAxis = axis(set);
                }
            }
        }
        if (highlighted != null && marker != null) {
            // The marker's content is refreshed only here, once per tap, whereas the library
            // refreshes it on each draw just before drawing it.
            marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
        }
        invalidate();
    }
}

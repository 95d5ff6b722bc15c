// Stand-in for SoulPlanet (not served by Maven Central): only the members this app calls.
package me.haowen.soulplanet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.Arrays;

import me.haowen.soulplanet.adapter.PlanetAdapter;

/**
 * The adapter's tags spread evenly over a sphere that a drag turns; tags nearer the front are
 * larger, more opaque and drawn on top. With an auto-scroll mode other than 0 it keeps turning.
 */
public class SoulPlanetsView extends ViewGroup {

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    /** One turn step a frame (about 60 a second). */
    private static final long FRAME_MS = 16;

    private PlanetAdapter adapter;
    private OnTagClickListener listener;
    private int autoScrollMode;
    private float[][] points = new float[0][];
    private Integer[] order = new Integer[0];
    private float downX, downY, lastX, lastY;
    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            rotate(0.002f, 0.004f);
            if (autoScrollMode != 0) postOnAnimationDelayed(this, FRAME_MS);
        }
    };

    public SoulPlanetsView(Context context) {
        this(context, null);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public PlanetAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PlanetAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int n = adapter.getCount();
        points = new float[n][];
        for (int i = 0; i < n; i++) {
            double phi = Math.acos(-1 + (2.0 * i + 1) / n), theta = Math.sqrt(n * Math.PI) * phi;
            points[i] = new float[]{(float) (Math.cos(theta) * Math.sin(phi)), (float) (Math.sin(theta) * Math.sin(phi)), (float) Math.cos(phi)};
            View child = adapter.getView(getContext(), i, this);
            int position = i;
            child.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(this, v, position);
            });
            addView(child);
        }
        requestLayout();
    }

    public void setAutoScrollMode(int mode) {
        autoScrollMode = mode;
        removeCallbacks(spin);
        if (mode != 0) postOnAnimationDelayed(spin, FRAME_MS);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /** Turns the sphere by a about the x axis, then by b about the y axis (radians). */
    private void rotate(float a, float b) {
        for (float[] p : points) {
            float y = (float) (p[1] * Math.cos(a) + p[2] * Math.sin(a)), z = (float) (-p[1] * Math.sin(a) + p[2] * Math.cos(a));
            float x = (float) (p[0] * Math.cos(b) + z * Math.sin(b));
            p[2] = (float) (-p[0] * Math.sin(b) + z * Math.cos(b));
            p[0] = x;
            p[1] = y;
        }
        place();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) * 0.35f;
    }

    private void place() {
        float r = radius();
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            View child = getChildAt(i);
            float[] p = points[i];
            float scale = (p[2] + 2) / 3;
            child.setTranslationX(p[0] * r);
            child.setTranslationY(p[1] * r);
            child.setScaleX(scale);
            child.setScaleY(scale);
            adapter.onThemeColorChanged(child, Color.argb((int) (255 * (p[2] + 3) / 4), 0, 0, 0));
        }
        order = new Integer[getChildCount()];
        for (int i = 0; i < order.length; i++) order[i] = i;
        Arrays.sort(order, (i, j) -> Float.compare(i < points.length ? points[i][2] : 0, j < points.length ? points[j][2] : 0));
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return order.length == childCount ? order[drawingPosition] : drawingPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (r - l - child.getMeasuredWidth()) / 2, top = (b - t - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        place();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoScrollMode(autoScrollMode);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spin);
        super.onDetachedFromWindow();
    }

    /** A drag past the touch slop is taken from the tags, so a tap still clicks a tag. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
            downY = lastY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(e.getX() - downX, e.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && radius() > 0) {
            rotate((e.getY() - lastY) / radius(), (e.getX() - lastX) / radius());
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }
}

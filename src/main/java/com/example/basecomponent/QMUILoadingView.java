/*
 * Draws a spinner of twelve rounded strokes. An infinite one-second animator counts step through 0
 * to 11 and redraws on each change. onDraw fades each stroke by how far it trails step. The
 * animator runs only between attach and detach.
 */
package com.example.basecomponent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading spinner: twelve white strokes around the centre, the brightest one stepping round once
 * a second while the view is attached.
 */
public class QMUILoadingView extends View {

    private static final int LINES = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The animator covers the values 0 to 11, one for each stroke.
     */
    private final ValueAnimator animator = ValueAnimator.ofInt(0, LINES - 1);
    private int step;

    public QMUILoadingView(Context context) {
        this(context, null);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUILoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            step = (int) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the infinite animator, so it no longer calls invalidate on a
        // view that is off screen.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        if (size == 0) return;
        float half = size / 2f;
        // Each stroke reaches from half the radius out to one stroke width short of the edge. For
        // size 48 the stroke is 4 px wide and runs from y = -12 to y = -20.
        paint.setStrokeWidth(size / 12f);
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        // The loop rotates the canvas 30 degrees after each stroke. With step 5, stroke 4 gets
        // alpha 255 * 11 / 12 = 233 and stroke 6 gets 255 * 1 / 12 = 21. save and restore undo the
        // translate and the rotations.
        for (int i = 0; i < LINES; i++) {
            // The stroke at step is opaque; the ones behind it fade out.
            paint.setAlpha(255 * (LINES - (step - i + LINES) % LINES) / LINES);
            canvas.drawLine(0, -half / 2, 0, -half + paint.getStrokeWidth(), paint);
            canvas.rotate(360f / LINES);
        }
        canvas.restore();
    }
}

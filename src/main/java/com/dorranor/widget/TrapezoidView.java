/*
 * Draws a horizontal progress bar and cuts it to a slanted, trapezoid-like shape, with progress
 * set directly or from a touch x position. Progress is a fraction shared by setProgressNum,
 * setMoveX and onDraw, and both setters call invalidate so onDraw repaints. onMeasure stores the
 * width and height that onDraw and setMoveX read, so it must run before them. Only setMoveX
 * notifies the OnSeekChangeListener.
 */
package com.dorranor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.dorranor.R;

public class TrapezoidView extends View {
    /**
     * 进度
     */
    private float progress;
    /**
     * Inset applied on all four sides of the bar; it defaults to the dp_10 dimension.
     */
    private float seekPadding;
    /*宽与高*/

    private int measuredWidth;
    private int measuredHeight;
    /*画笔*/
    private Paint mPaint;
    /**
     * 下边高度
     */
    private float lowerHeight;
    /**
     * 滑块
     */
    private Drawable thumb;
    /**
     * 进度条背景颜色
     */
    private int progressBgColor;
    /**
     * 进度条内容颜色
     */
    private int progressContentColor;
    private OnSeekChangeListener onSeekChangeListener;
    private int thumbWidth;//滑块宽度
    /**
     * 移动状态
     */
    private boolean isMoving = false;

    public void setOnSeekChangeListener(OnSeekChangeListener onSeekChangeListener) {
        this.onSeekChangeListener = onSeekChangeListener;
    }

    public TrapezoidView(Context context) {
        this(context, null);
    }

    public TrapezoidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrapezoidView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TrapezoidView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrapezoidView);
        lowerHeight = a.getDimension(R.styleable.TrapezoidView_lowerHeight, 0);
        seekPadding = a.getDimension(R.styleable.TrapezoidView_seekPadding, getResources().getDimension(R.dimen.dp_10));
        thumb = a.getDrawable(R.styleable.TrapezoidView_thumbDrawable);
        progress = a.getFloat(R.styleable.TrapezoidView_progressValue, 0);
        progressBgColor = a.getColor(R.styleable.TrapezoidView_trapezoidBgColor, ResourcesCompat.getColor(getResources(), R.color.gray_f5, null));
        progressContentColor = a.getColor(R.styleable.TrapezoidView_trapezoidContentColor, ResourcesCompat.getColor(getResources(), R.color.blue_29, null));
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are taken whatever the mode, so wrap_content receives the full size offered
        // by the parent.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A lowerHeight taller than the view is reset to 0, and the reset persists for later
        // measures.
        if (lowerHeight > measuredHeight)
            lowerHeight = 0;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        mPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.gray_f5, null));
        // Everything drawn until restore goes into this offscreen layer, bounded by the padded
        // rectangle, so the DST_OUT erase below cuts only the bar and not what lies behind the
        // view.
        canvas.saveLayer(new RectF(seekPadding, seekPadding, measuredWidth - seekPadding, measuredHeight - seekPadding), mPaint);
        // 绘制背景
        canvas.drawColor(progressBgColor);
        //进度
        mPaint.setColor(progressContentColor);
        // With width 200, padding 10 and progress 0.5, the filled part ends at 10 + 180 * 0.5 =
        // 100.
        canvas.drawRect(seekPadding, seekPadding, seekPadding + (measuredWidth - seekPadding * 2) * progress, measuredHeight - seekPadding, mPaint);
        //已知三条边的坐标创建一个梯形线的bitmap
        float c = measuredHeight - 2 * seekPadding;
        // The width is the length of the slanted edge. For width 200, height 60, padding 10 and
        // lowerHeight 10, c is 40 and the width is ceil(sqrt(180² + 30²)) = 183.
        int bitmapWidth = (int) Math.ceil(Math.sqrt(Math.pow((measuredWidth - 2 * seekPadding), 2) + Math.pow((c - lowerHeight), 2)));// 梯形线 斜线
        int bitmapHeight = (int) Math.ceil(measuredHeight - 2 * seekPadding);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap);
        mPaint.setColor(Color.WHITE);
        canvas1.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), mPaint);
        Matrix matrix = new Matrix();
        matrix.postTranslate(seekPadding, seekPadding - lowerHeight);
        // The angle of the slant above horizontal, here atan(30 / 180), about 9.46 degrees.
        float rotate = (float) Math.toDegrees(Math.atan((double) (measuredHeight - 2 * seekPadding - lowerHeight) / (measuredWidth - 2 * seekPadding))); //求出斜线与横线的角度
        // The white bitmap is tilted about the bottom-left padded corner so its lower edge follows
        // the slant and covers the area above it.
        matrix.postRotate(-rotate, seekPadding, measuredHeight - seekPadding); // 斜线进行旋转
        // DST_OUT clears the layer wherever the opaque bitmap lands, leaving only the bar below
        // the slanted edge.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(bitmap, matrix, mPaint);
        // mPaint is reused on the next draw, so the erase mode must not stay set.
        mPaint.setXfermode(null);
        canvas.restore();
    }

    public void setProgressNum(Float progressNum) {
        // A null argument throws when it is unboxed, and the value is not clamped.
        this.progress = progressNum;
        invalidate();
    }

    /**
     * 获取移动状态
     *
     * @return 移动状态
     */
    public boolean getMoveState() {
        return isMoving;
    }

    /**
     * 设置移动状态
     *
     * @param state false表示已滑动完成  true表示滑动中
     */
    public void setMoveState(boolean state) {
        isMoving = state;
    }

    /**
     * 滑动状态处理
     *
     * @param x 触摸点横坐标
     */
    public void setMoveX(float x) {
        // Moves x from the touch point to the thumb's left edge, so the thumb centres on the
        // finger.
        x = x - thumbWidth / 2.0F;
        //将左右距离上下限
        if (x < 0) {
            x = 0;
        } else if (x > measuredWidth - thumbWidth) {
            x = measuredWidth - thumbWidth;
        }
        // With width 200 and thumbWidth 20, a touch at 60 gives 50 / 180, about 0.278; a touch
        // past the right end clamps to 1.
        progress = x / ((float) (measuredWidth - thumbWidth));
        invalidate();
        // Notified after invalidate, with the clamped fraction.
        if (onSeekChangeListener != null) {
            onSeekChangeListener.onSeekChange(progress);
        }


    }

    public interface OnSeekChangeListener {
        void onSeekChange(float progress);
    }
}

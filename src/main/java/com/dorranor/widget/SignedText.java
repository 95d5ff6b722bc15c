/*
 * Draws a text over at most maxLines lines, with an end ellipsis, followed by an optional edit
 * icon. onMeasure picks the width, counts the lines the text needs and works out where the icon
 * goes: right after the text's last line, or at the right edge of the last allowed line when the
 * text overflows. onDraw lays the text out to the measured width and paints the icon at that
 * stored position. The setters and Notifier change the same fields, and only a relayout updates
 * the size and icon position.
 */
package com.dorranor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dorranor.R;

public class SignedText extends View {
    private String text = "";
    private boolean editEnable;
    private int lineHeight;
    private Bitmap bitmap;
    private Rect rect;
    private TextPaint mPaint;
    /**
     * Top-left corner of the edit icon, written by onMeasure and read by onDraw.
     */
    private float drawEditStartX, drawEditStartY;
    /**
     * Width decided in onMeasure. onDraw also uses it as the StaticLayout width.
     */
    private int measuredWidthSize;
    private int maxLines;

    public SignedText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public SignedText(Context context) {
        this(context, null);
    }

    public SignedText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignedText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignedText);
        String text = typedArray.getString(R.styleable.SignedText_text);
        if (text != null) {
            this.text = text;
        }
        maxLines = typedArray.getInteger(R.styleable.SignedText_signedMaxLines, 1);
        // The fallback values 16 and 20 are returned unchanged, so they are raw pixels, not scaled
        // dimensions.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.SignedText_textSize, 16);
        lineHeight = typedArray.getDimensionPixelSize(R.styleable.SignedText_signedLineHeight, 20);
        int color = typedArray.getColor(R.styleable.SignedText_textColor, getResources().getColor(R.color.black));
        editEnable = typedArray.getBoolean(R.styleable.SignedText_editEnable, true);
        typedArray.recycle();
        mPaint = new TextPaint();
        mPaint.setTextSize(textSize);
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        rect = new Rect();
        // The icon's width is reserved at the ellipsis, and its height is used to center it
        // vertically within a line.
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_edit);
    }

    public void setText(String text) {
        this.text = text;
        // requestLayout makes onMeasure recompute the height and the icon position for the new
        // text.
        requestLayout();
    }

    public void setEditEnable(boolean editEnable) {
        this.editEnable = editEnable;
        requestLayout();
    }

    /**
     * Writes fields directly without requesting a layout, so several calls can be chained and
     * applied with a single requestViewLayout. Until then the measured size and icon position
     * still reflect the old values.
     */
    public static class Notifier {
        private final SignedText signedText;

        public Notifier(SignedText signedText) {
            this.signedText = signedText;
        }

        public Notifier text(String text) {
            this.signedText.text = text;
            return this;
        }

        public Notifier editEnable(boolean enable) {
            this.signedText.editEnable = enable;
            return this;
        }

        public Notifier maxLines(int maxLines) {
            this.signedText.maxLines = maxLines;
            return this;
        }

        public void requestViewLayout() {
            signedText.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        measuredWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredHeightSize;
        // Under AT_MOST the width shrinks to the bounds of the whole text drawn on one line,
        // but never beyond the available width.
        if (widthMode == MeasureSpec.AT_MOST) {
            mPaint.getTextBounds(text, 0, text.length(), rect);
            measuredWidthSize = Math.min(rect.width(), measuredWidthSize);
        }
        int index = 1;
        String temp = text;
        // Each pass breaks off as many characters as fit in measuredWidthSize, stopping after
        // maxLines lines or when the text runs out. index-1 is then the line count. For example,
        // text needing 1.5 widths with maxLines 1 stops after one pass with a remainder left, so
        // the icon goes to the right edge.
        while (index <= maxLines && !temp.isEmpty()) {
            String substring = temp.substring(mPaint.breakText(temp, true, measuredWidthSize, null));
            if (substring.isEmpty()) {
                drawEditStartX = mPaint.measureText(temp);
                drawEditStartY = lineHeight * (index - 1) + (lineHeight - bitmap.getHeight()) / 2f;
            } else if (index == maxLines) {
                drawEditStartX = measuredWidthSize - bitmap.getWidth();
                drawEditStartY = lineHeight * (index - 1) + (lineHeight - bitmap.getHeight()) / 2f;
            }
            temp = substring;
            index++;
        }
        // Empty text skips the loop and yields zero height.
        measuredHeightSize = lineHeight * (index - 1);
        setMeasuredDimension(measuredWidthSize, measuredHeightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout staticLayout = StaticLayout.Builder
                    .obtain(text, 0, text.length(), mPaint, measuredWidthSize)
                    .setMaxLines(maxLines)
                    .setLineSpacing(0f, 1.2f)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setEllipsizedWidth(measuredWidthSize - (editEnable ? bitmap.getWidth() : 0))
                    .build();
            staticLayout.draw(canvas);
            if (editEnable) {
                canvas.drawBitmap(bitmap, drawEditStartX, drawEditStartY, mPaint);
            }
        }
    }
}

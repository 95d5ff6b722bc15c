/*
 * An image view that draws its bitmap as a circular avatar inside a colored ring and, while
 * isLiving is true, a pulsing half-transparent outer ring. onMeasure makes the view square. onDraw
 * first fills a borderColor circle, then clips the scaled bitmap to a smaller circle through an
 * offscreen layer with SRC_IN, and finally draws the outer ring, whose radius grows by
 * outCircleGapWidth each frame. The setters only change fields, so their effect shows on the next
 * draw.
 */
package com.dorranor.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.dorranor.R

class LiveAvatarImageView : AppCompatImageView {

    /**
     * 画笔
     */
    private val mPaint = Paint().apply {
        isAntiAlias = true
        isDither = true

    }

    private var measuredSize = 0

    /**
     * Extra radius of the live ring beyond the avatar circle. onDraw steps it by 0.5 per frame
     * from 2 up to avatarPadding, then sets it back to 2.
     */
    private var outCircleGapWidth = 2f

    /**
     * 头像边距
     */
    private var avatarPadding = 0f

    /**
     * 边框颜色
     */
    private var borderColor = 0

    /**
     * 边框宽度
     */
    private var borderWidth = 0

    /**
     * 是否在直播
     */
    private var isLiving = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveAvatarImageView)

        context.resources.also { resource ->
            // 头像距离view边界的距离
            avatarPadding = typedArray.getDimension(R.styleable.LiveAvatarImageView_avatarPadding, resource.getDimension(R.dimen.dp_12))
            // 边框颜色
            borderColor = typedArray.getColor(R.styleable.LiveAvatarImageView_avatarBorderColor, ResourcesCompat.getColor(resource, R.color.colorFE3666, null))
            // 边框粗细
            borderWidth = typedArray.getDimensionPixelSize(R.styleable.LiveAvatarImageView_avatarBorderWidth, resource.getDimensionPixelSize(R.dimen.dp_2))
            // 是否在直播
            isLiving = typedArray.getBoolean(R.styleable.LiveAvatarImageView_isLiving, true)
        }

        typedArray.recycle()

    }

    /**
     * 更新边框颜色
     */
    fun setBorderColor(@ColorInt color: Int) {
        // There is no invalidate here; the new value is used on the next onDraw, which runs every
        // frame while isLiving is true.
        borderColor = color
    }

    /**
     * 更新边框尺寸
     */
    fun setBorderWidth(borderWidth: Int) {
        this.borderWidth = borderWidth
    }

    /**
     * 动态决定是否绘制直播状态
     */
    fun setIsLiving(isLiving: Boolean) {
        this.isLiving = isLiving
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the smaller spec size in any mode for both sides so the circles fit; 120 by 100
        // measures as 100 by 100.
        measuredSize = MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(measuredSize, measuredSize)
    }

    override fun onDraw(canvas: Canvas?) {

        // 最大宽度
        val maxWidth = measuredSize - avatarPadding * 2

        // 头像绘制区域
        val imageWidth = maxWidth - borderWidth * 2

        /**
         * 绘制头像蒙层
         */
        mPaint.also {
            // The paint is shared with the live ring, which leaves it in STROKE style, so the fill
            // style and color are reset at the start of every draw.
            it.style = Paint.Style.FILL// 填充整个图形
            it.color = borderColor// 边框颜色
            it.isDither = true// 防抖动
            it.isAntiAlias = true// 抗锯齿
        }

        // This circle has diameter maxWidth, while the avatar below is clipped to imageWidth, so a
        // ring of borderWidth stays visible. For example, size 100, padding 12 and border 2 give
        // 76 and 72.
        canvas?.drawCircle(measuredSize / 2f, measuredSize / 2f, maxWidth / 2, mPaint)

        /**
         * 绘制中间镂空的头像部分
         */
        // 1、因为getDrawable()默认使用Bitmap进行包装的，即由drawable直接导出bitmap
        val bitmapDrawable = drawable as? BitmapDrawable
        // Only a BitmapDrawable is drawn here; with anything else the avatar area stays empty.
        bitmapDrawable?.bitmap?.also { bitmap ->
            val resizeRatioX = imageWidth / bitmap.width
            val resizeRatioY = imageWidth / bitmap.height

            val width = bitmap.width
            val height = bitmap.height
            val matrix = Matrix()
            // Uses the larger ratio so the bitmap covers the avatar circle on both axes. A 200 by
            // 100 bitmap with imageWidth 72 scales by 0.72 to 144 by 72, and the circle cuts off
            // the sides.
            matrix.postScale(resizeRatioX.coerceAtLeast(resizeRatioY), resizeRatioX.coerceAtLeast(resizeRatioY))

            // 2、创建图像【bitmap2】
            val zoomBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            zoomBitmap?.also {

                // 3、将[原始图像]对应的bitmap进入离屏缓存
                if (canvas != null) with(canvas) {
                    // Drawing into a separate layer makes SRC_IN combine only with the circle
                    // drawn inside it, not with the border circle already on the canvas.
                    val layerId = canvas.saveLayer(0f, 0f, measuredSize.toFloat(), measuredSize.toFloat(), mPaint)

                    // 4、在“离屏缓存”上绘制一个小一点的圆【dst(目标图像)】
                    drawCircle(measuredSize / 2f, measuredSize / 2f, imageWidth / 2, mPaint)
                    // 5、显示【bitmap1】图像（和上面的小圆交集部分）
                    mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

                    // Centers the bitmap: the destination rect is the scaled bitmap size, offset
                    // by half its difference from measuredSize on each axis.
                    drawBitmap(zoomBitmap, Rect(0, 0, it.width, it.height), Rect((measuredSize - zoomBitmap.width) / 2, (measuredSize - zoomBitmap.height) / 2, (measuredSize + zoomBitmap.width) / 2, (measuredSize + zoomBitmap.height) / 2), mPaint)
                    // 6、清除混合模式
                    mPaint.xfermode = null

                    //--- 7、将初始画布画上去 ---//
                    canvas.restoreToCount(layerId)
                }

            }
        }


        /**
         * 绘制直播样式
         */
        if (isLiving) {
            mPaint.also {
                it.style = Paint.Style.STROKE
                it.strokeWidth = resources.getDimension(R.dimen.dp_1)
                // A half-transparent version of the border color.
                it.color = Color.argb(128, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor))
            }

            canvas?.drawCircle(measuredSize / 2f, measuredSize / 2f, maxWidth / 2 + outCircleGapWidth, mPaint)
            // (measuredSize - maxWidth) / 2 equals avatarPadding, so the ring grows until it
            // reaches the padding edge, then restarts at 2.
            if (outCircleGapWidth < (measuredSize - maxWidth) / 2) {
                outCircleGapWidth += 0.5f
            } else {
                outCircleGapWidth = 2f
            }
            // Requests the next frame, so the pulse keeps redrawing for as long as isLiving is
            // true.
            invalidate()
        }

    }


}

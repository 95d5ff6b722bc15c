/*
 * Adds spacing between RecyclerView items in getItemOffsets and paints bars into that space in
 * onDraw. The setters return this so calls can be chained after construction. The layout manager
 * is read from the parent on the first offset call and then kept. Offsets depend on linear versus
 * grid, orientation and span position. onDraw ignores the layout manager: for each attached child
 * it draws one vertical bar on the right and one horizontal bar along the bottom.
 */
package com.dorranor.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDivider extends RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels, used both for the reserved offsets and for the size of the painted
     * bars.
     */
    private int dividerWith = 1;
    private Paint paint;
    /**
     * Only the value 2 changes the drawing, and it leaves the last two children without bars; any
     * other value leaves only the last child bare.
     */
    private int NoDividerNum = 1;
    private RecyclerView.LayoutManager layoutManager;
    private boolean firstDividerIsVisible = true;
    /**
     * Inset of the horizontal bar from the right edge; it also applies on the left when
     * leftMarginWidth is 0.
     */
    private int marginWidth = 0;
    private int leftMarginWidth = 0;//左边间隔距离
    public ItemDivider() {
        initPaint();
        paint.setColor(0xfff0f0f0);
    }

    /**
     * Creates the paint lazily so setDividerColor can run safely at any point; FILL style makes
     * drawRect paint solid bars.
     */
    private void initPaint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    public ItemDivider setDividerWith(int dividerWith) {
        this.dividerWith = dividerWith;
        return this;
    }

    public ItemDivider setDividerColor(int dividerColor) {
        initPaint();
        this.paint.setColor(dividerColor);
        return this;
    }

    public ItemDivider setNoDividerNum(int noDividerNum) {
        NoDividerNum = noDividerNum;
        return this;
    }

    /* 第一个分割线是否可见
     * @param isVisible true可见，false不可见，默认第一条可见。
     */
    public ItemDivider isVisibleFirstDivider(boolean isVisible) {
        this.firstDividerIsVisible = isVisible;
        return this;
    }

    public ItemDivider dividerMargin(int margin) {
        marginWidth = margin;
        return this;
    }

    /* 左边间隔
     * @param margin 间隔。
     */
    public ItemDivider setLeftMargin(int margin) {
        leftMarginWidth = margin;
        return this;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Cached after the first call and never refreshed, so a later change of the parent's
        // layout manager is not seen by this instance.
        if (layoutManager == null)
            layoutManager = parent.getLayoutManager();


        // GridLayoutManager extends LinearLayoutManager, so grids also take this branch: they
        // first get the plain bottom or right offset, and the span-specific code below then
        // adjusts it.
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == OrientationHelper.VERTICAL) {
                outRect.bottom = dividerWith;
            } else if (orientation == OrientationHelper.HORIZONTAL) {
                outRect.right = dividerWith;
            }
            if(layoutManager instanceof GridLayoutManager)
            {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                // In a horizontal grid, rows after the first get a top gap so that stacked rows
                // are separated.
                if(orientation == OrientationHelper.HORIZONTAL && layoutParams != null && layoutParams.getSpanIndex()>0)
                {
                    outRect.top = dividerWith;
                }else if(orientation == OrientationHelper.VERTICAL && layoutParams != null && spanCount==2)
                {

                    // Two columns split the gap in half, e.g. width 10 gives 5 right plus 5 left.
                    // Because of integer division an odd width loses a pixel: 5 gives 2 plus 2.
                    if(layoutParams.getSpanIndex() == 0)
                    {
                        outRect.right = dividerWith /2;
                    }
                    else if(layoutParams.getSpanIndex() == spanCount-1)
                    {
                        outRect.left = dividerWith /2;
                    }
                }
                else if(orientation == OrientationHelper.VERTICAL && layoutParams != null && spanCount>2 )
                {
                    // Column i gives i/spanCount of the width on its left and the rest up to
                    // (i+1)/spanCount on its right, so every gap is the full width. With
                    // 3 columns and a width of 9 the offsets are right 6, then 3 and 3, then left
                    // 6, so both gaps are 9.
                    if(layoutParams.getSpanIndex() == 0)
                    {
                        // Integer division can shave a pixel off gaps when the width is not a
                        // multiple of spanCount.
                        outRect.right = dividerWith - dividerWith/spanCount;
                    }
                    else if(layoutParams.getSpanIndex() == spanCount-1)
                    {
                        outRect.left = dividerWith*(spanCount-1)/spanCount;
                    }
                    else {
                        outRect.left = dividerWith*layoutParams.getSpanIndex()/spanCount;
                        outRect.right = dividerWith - dividerWith*(layoutParams.getSpanIndex()+1)/spanCount;
                    }
                }

            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            parent.getChildPosition(view);
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // The cast assumes the child was laid out by the staggered grid. Only vertical
            // orientation is handled, so a horizontal staggered grid gets no offsets.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                    view.getLayoutParams();
            if (orientation == OrientationHelper.VERTICAL) {
                int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                // With one column every side gets the full width. With several columns the outer
                // edges get the full width and inner edges get half each, e.g. width 8 gives outer
                // 8 and inner gaps of 4 plus 4.
                if (spanCount == 1) {
                    outRect.top =  dividerWith;
                    outRect.left =  dividerWith;
                    outRect.right =  dividerWith;
                } else {
                    outRect.top = dividerWith;
                    outRect.left = layoutParams.getSpanIndex() == 0 ? dividerWith : dividerWith / 2;
                    outRect.right = layoutParams.getSpanIndex() == spanCount - 1 ? dividerWith : dividerWith / 2;
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Half the width, rounded up (width 3 gives 2). The vertical bar is extended by this
        // amount above and below so it meets the horizontal bars.
        int center = (int) Math.ceil(1.0f * dividerWith / 2); // 分割条宽度的一半
        int maxChildCount = parent.getChildCount(); // 所有的itemView
        // Only attached children are counted, so bars follow what is currently laid out, not the
        // whole adapter.
        for (int i = 0; i < maxChildCount; i++) {
            // 1. 当NoDividerNum==2时，如果该itemView不是最后两个，则绘制分割线
            // 2. 当NoDividerNum!=2时，如果该itemView不是最后一个，则绘制分割线
            if ((NoDividerNum == 2 && i < maxChildCount - NoDividerNum)
                    || (NoDividerNum != 2 && i < maxChildCount - 1)) {
                View childView = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView
                        .getLayoutParams();
                // The vertical bar starts at the child's right edge plus its right margin and
                // extends dividerWith pixels to the right.
                int left = childView.getRight() + layoutParams.rightMargin; // left是绘制分割线的控件的右边界
                int top = childView.getTop() - center - layoutParams.topMargin; // top是分割线的上边界，其余类推
                int right = left + dividerWith;
                int bottom = childView.getBottom() + center + layoutParams.bottomMargin;
                c.drawRect(left, top, right, bottom, paint); // 绘制竖线
                // 绘制下划线
                int leftx = childView.getLeft() - center - layoutParams.leftMargin+(leftMarginWidth==0?marginWidth:leftMarginWidth);
                int rightx = childView.getRight() + center + layoutParams.rightMargin - marginWidth;
                // The horizontal bar sits directly under the child's bottom margin, dividerWith
                // pixels tall.
                int topy = childView.getBottom() + layoutParams.bottomMargin;
                int bottomy = topy + dividerWith;
                c.drawRect(leftx, topy, rightx, bottomy, paint); // 绘制横线
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only delegates to the superclass; nothing is drawn above the items.
        super.onDrawOver(c, parent, state);
    }
}

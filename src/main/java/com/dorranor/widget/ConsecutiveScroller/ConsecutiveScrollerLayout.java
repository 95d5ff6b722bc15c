/*
 * Scrolls its stacked children through its own scrollY. onMeasure sums the child heights into
 * mScrollRange and scrollTo clamps to it. Touch handling turns drags into scrollBy and a lift into
 * an OverScroller fling, which computeScroll plays out. The scroll state moves from IDLE to
 * DRAGGING, then to SETTLING or straight back to IDLE, and each state change and each scroll
 * reaches the OnScrollChangeListener.
 */
package com.dorranor.widget.ConsecutiveScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import java.util.List;

/**
 * Vertical layout whose children are stacked and scrolled as one page (the home page and topic page
 * nest their tabs' lists in it). A child with a match_parent height takes the layout's own height, so
 * the pager at the bottom fills the screen once the views above it have scrolled away; until then the
 * layout takes the vertical drags, after that the child scrolls its own list.
 */
public class ConsecutiveScrollerLayout extends LinearLayout {

    /**
     * scrollState is one of the SCROLL_STATE_* values. A call made for a state change alone passes
     * the same value as scrollY and oldScrollY.
     */
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public interface OnPermanentStickyChangeListener {
        void onStickyChange(List<View> mCurrentStickyViews);
    }

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMaxFlingVelocity;
    /**
     * Obtained lazily on the first touch event and recycled at up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * mLastY is the previous y used for each drag step, while mDownY is the gesture's start, used
     * for the slop test.
     */
    private float mLastY;
    private float mDownY;
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * The content height above the viewport height, recomputed in each onMeasure; 0 means nothing
     * to scroll.
     */
    private int mScrollRange;
    private OnScrollChangeListener mOnScrollChangeListener;
    private OnPermanentStickyChangeListener mOnPermanentStickyChangeListener;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener l) {
        mOnScrollChangeListener = l;
    }

    /** The children here have no sticky headers, so the list of permanent sticky views stays empty. */
    public void setOnPermanentStickyChangeListener(OnPermanentStickyChangeListener l) {
        mOnPermanentStickyChangeListener = l;
    }

    /**
     * Ends any fling and returns to IDLE, which notifies the listener if the state was different.
     */
    public void stopScroll() {
        if (!mScroller.isFinished()) mScroller.abortAnimation();
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A match_parent child gets exactly the layout height minus its margins: in 800, with
            // margins 10 and 10, it gets 780. A fixed height is exact, and wrap_content is
            // unbounded so it takes its full content height.
            int childHeightSpec = lp.height == LayoutParams.MATCH_PARENT && height > 0
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                    : lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width), childHeightSpec);
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // Under UNSPECIFIED, both the width and the height follow the content.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) height = total;
        else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) height = Math.min(total, height);
        setMeasuredDimension(width, height);
        // Content 2000 high in a layout 800 high gives a range of 1200.
        mScrollRange = Math.max(0, total - height);
        // If the content shrank below the current offset, the view is pulled back inside the new
        // range.
        if (getScrollY() > mScrollRange) scrollTo(0, mScrollRange);
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is ignored and y is clamped to [0, mScrollRange], so scrollBy and flings, which go
        // through here, stay in range.
        super.scrollTo(0, Math.max(0, Math.min(y, mScrollRange)));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Lets parents and children ask whether this layout can still move in a direction.
        return direction > 0 ? getScrollY() < mScrollRange : direction < 0 && getScrollY() > 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) mOnScrollChangeListener.onScrollChange(this, t, oldt, mScrollState);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                // A touch during a fling stops it and takes the gesture, so the tap does not reach
                // a child.
                if (!mScroller.isFinished()) {
                    stopScroll();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mDownY - ev.getY();
                // Up drags are taken while the layout can still scroll down, down drags while it is not at the top
                // and no list under the finger can still scroll up.
                if (Math.abs(dy) > mTouchSlop && (dy > 0 ? getScrollY() < mScrollRange
                        : getScrollY() > 0 && !canScrollUpAt(this, ev.getX() + getScrollX(), ev.getY() + getScrollY()))) {
                    // Restarts the drag from here, so the first scrollBy does not jump by the slop
                    // distance.
                    mLastY = ev.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Also reached when no child took the down event, so the state is set here as well
                // as in onInterceptTouchEvent.
                setScrollState(SCROLL_STATE_DRAGGING);
                // Moving the finger up 30px scrolls down by 30; the fractional part of each step
                // is dropped.
                scrollBy(0, (int) (mLastY - ev.getY()));
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                // Negated because an upward fling (negative y velocity) must increase scrollY.
                int velocity = (int) -mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Cancel, or content that does not scroll, goes straight to IDLE with no fling.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mScrollRange > 0) {
                    // The fling is bounded to 0..mScrollRange, so it cannot overshoot.
                    mScroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, mScrollRange);
                    setScrollState(SCROLL_STATE_SETTLING);
                    postInvalidateOnAnimation();
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's position and asks for another frame until the fling
        // ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mScrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void setScrollState(int state) {
        // Repeated setting of the same state is dropped, so the listener hears each change once.
        if (mScrollState == state) return;
        mScrollState = state;
        if (mOnScrollChangeListener != null) mOnScrollChangeListener.onScrollChange(this, getScrollY(), getScrollY(), state);
    }

    /**
     * Follows the child under the point down the tree, topmost first, and asks whether any view on
     * that path can scroll up. The layout itself is left out, since its own offset is checked by
     * the caller.
     */
    private boolean canScrollUpAt(View view, float x, float y) {
        if (view != this && view.canScrollVertically(-1)) return true;
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                // Converts the point into the child's content coordinates. Only the first child
                // hit is followed.
                return canScrollUpAt(child, x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY());
            }
        }
        return false;
    }
}

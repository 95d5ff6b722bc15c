/*
 * Wraps a ViewPager2 that is built in the constructor and fills the frame. Each public method
 * except getViewPager2 passes its arguments to the ViewPager2 method of the same name and returns
 * its result, so callers can treat this view as the pager. getViewPager2 hands out the inner pager
 * for anything not passed on here.
 */
package com.dorranor.widget.ConsecutiveScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The pager that sits at the bottom of a ConsecutiveScrollerLayout: a FrameLayout holding a ViewPager2
 * (ViewPager2 is final), with the pager's calls passed on to it.
 */
public class ConsecutiveViewPager2 extends FrameLayout {

    private final ViewPager2 mViewPager2;

    public ConsecutiveViewPager2(Context context) {
        this(context, null);
    }

    public ConsecutiveViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from the context alone; the XML attributes go to the frame, not to the pager.
        mViewPager2 = new ViewPager2(context);
        // Fills the frame, so the pager takes whatever height the scrolling parent gives this
        // view.
        addView(mViewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    public void setOrientation(int orientation) {
        mViewPager2.setOrientation(orientation);
    }

    public int getOrientation() {
        return mViewPager2.getOrientation();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mViewPager2.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return mViewPager2.getAdapter();
    }

    public void setOffscreenPageLimit(int limit) {
        mViewPager2.setOffscreenPageLimit(limit);
    }

    public int getOffscreenPageLimit() {
        return mViewPager2.getOffscreenPageLimit();
    }

    public void setCurrentItem(int item) {
        mViewPager2.setCurrentItem(item);
    }

    /**
     * With smoothScroll false the page changes without animation.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager2.setCurrentItem(item, smoothScroll);
    }

    public int getCurrentItem() {
        return mViewPager2.getCurrentItem();
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager2.registerOnPageChangeCallback(callback);
    }
}

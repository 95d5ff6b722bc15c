package com.dorranor.widget.ConsecutiveScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Root of the home tab pages (fragment_recommend, fragment_tab_house): a FrameLayout that fills the pager of the ConsecutiveScrollerLayout. */
public class MyFrameLayout extends FrameLayout {

    public MyFrameLayout(Context context) {
        super(context);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for RealtimeBlurView (not served by Maven Central): only the members this app calls.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only named as a field type of a binding class. Instead of blurring what lies behind it, it
 * covers it with a translucent white.
 */
public class RealtimeBlurView extends View {
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xAAFFFFFF);
    }
}

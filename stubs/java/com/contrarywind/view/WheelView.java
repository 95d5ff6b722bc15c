// Stand-in for WheelView of com.contrarywind (not served by Maven Central): only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Only named as a field type of a binding class; the app calls none of its members. */
public class WheelView extends View {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

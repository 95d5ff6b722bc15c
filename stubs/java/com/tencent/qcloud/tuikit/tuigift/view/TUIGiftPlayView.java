// Stand-in for Tencent TUIGift (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuigift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where gift and like animations play; this stand-in has no animations. */
public class TUIGiftPlayView extends FrameLayout {
    public TUIGiftPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void receiveLike() {
    }
}

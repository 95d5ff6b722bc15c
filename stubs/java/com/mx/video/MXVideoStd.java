// Stand-in for MXVideo (not served by Maven Central): only the members this app calls.
package com.mx.video;

import android.content.Context;
import android.util.AttributeSet;

public class MXVideoStd extends MXVideo {
    public MXVideoStd(Context context) {
        super(context);
    }

    public MXVideoStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

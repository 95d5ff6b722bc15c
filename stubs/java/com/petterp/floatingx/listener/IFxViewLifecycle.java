// Stand-in for FloatingX (not served by Maven Central): only the members this app calls.
package com.petterp.floatingx.listener;

import android.view.View;

public interface IFxViewLifecycle {
    /** Once, after the window's view is inflated. */
    default void initView(View view) {
    }

    /** Each time the window is shown on an activity, with its view's visibility. */
    default void windowsVisibility(int visibility) {
    }
}

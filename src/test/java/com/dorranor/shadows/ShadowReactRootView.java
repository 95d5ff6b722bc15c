package com.dorranor.shadows;

import android.os.Bundle;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stand-in for React Native's root view under Robolectric: no JS bundle exists and the JS engine is
 * native, so starting the app's JS component only records its name; the view stays an empty frame.
 */
@Implements(ReactRootView.class)
public class ShadowReactRootView extends ShadowViewGroup {
    private String moduleName;

    @Implementation
    protected void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                         Bundle initialProperties, String initialUITemplate) {
        this.moduleName = moduleName;
    }

    /** The JS component this root view was asked to run, or null. */
    public String getModuleName() {
        return moduleName;
    }
}

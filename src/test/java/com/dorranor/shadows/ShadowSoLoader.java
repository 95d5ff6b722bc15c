package com.dorranor.shadows;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for React Native's native library loader under Robolectric: the JVM cannot load
 * React Native's .so files, so loading is skipped and reported as done. With the package
 * com.facebook.react.bridge instrumented (robolectric.properties), the bridge's native methods then
 * do nothing, so the native maps and arrays that the app builds for JS are empty.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }

    @Implementation
    protected static boolean loadLibrary(String shortName) {
        return true;
    }
}

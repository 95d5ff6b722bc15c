// Stand-in for the jrzf auth SDK (not served by Maven Central): only the members this app calls.
package com.jrzf.authsdk;

public enum JRSDKPlatformName {
    JRVEAPP, JRZFAPP
}

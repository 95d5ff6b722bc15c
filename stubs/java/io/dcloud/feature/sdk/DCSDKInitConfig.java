// Stand-in for the DCloud uni-app mini program SDK (not served by Maven Central): only the members this app calls.
package io.dcloud.feature.sdk;

/** The options the SDK starts with; the app takes the defaults. */
public class DCSDKInitConfig {
    public static class Builder {
        public DCSDKInitConfig build() {
            return new DCSDKInitConfig();
        }
    }
}

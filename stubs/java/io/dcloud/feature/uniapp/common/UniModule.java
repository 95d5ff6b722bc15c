// Stand-in for the DCloud uni-app mini program SDK (not served by Maven Central): only the members this app calls.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

/** Base of a native module that mini programs call; the runtime sets the instance it runs in. */
public abstract class UniModule {
    protected UniSDKInstance mWXSDKInstance;
}

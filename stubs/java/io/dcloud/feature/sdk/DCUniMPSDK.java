// Stand-in for the DCloud uni-app mini program SDK (not served by Maven Central): only the members this app calls.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

/**
 * The host side of the SDK without its mini program runtime: no mini program can be released or
 * run, so none is installed, opening one fails and releasing a wgt package reports failure.
 */
public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private static final int FAILED = -1;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public boolean isExistsApp(String appId) {
        return false;
    }

    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) throws Exception {
        throw new Exception("uni-app mini program " + appId + " is not installed");
    }

    public void releaseWgtToRunPathFromePath(String appId, String wgtPath, ICallBack callBack) {
        callBack.onCallBack(FAILED, null);
    }
}

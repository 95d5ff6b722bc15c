// Stand-in for the DCloud uni-app mini program SDK (not served by Maven Central): only the members this app calls.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The host side of the SDK over a plain in-memory runtime instead of DCloud's engine: releasing an
 * existing .wgt package installs its mini program, opening an installed one gives a running
 * OpenedUniMP (which keeps the configuration it was opened with and the events the app sends it),
 * and opening one that is not installed fails.
 */
public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private static final int RELEASED = 1;
    private static final int FAILED = -1;

    private final Set<String> installed = new HashSet<>();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /** The in-memory runtime needs no start-up: the options are taken and nothing else happens. */
    public void initialize(Context context, DCSDKInitConfig config) {
    }

    public boolean isExistsApp(String appId) {
        return installed.contains(appId);
    }

    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) throws Exception {
        if (!installed.contains(appId)) throw new Exception("uni-app mini program " + appId + " is not installed");
        return new OpenedUniMP(appId, configuration);
    }

    public void releaseWgtToRunPathFromePath(String appId, String wgtPath, ICallBack callBack) {
        boolean released = wgtPath != null && new File(wgtPath).isFile();
        if (released) installed.add(appId);
        callBack.onCallBack(released ? RELEASED : FAILED, null);
    }

    /** A mini program opened in this runtime. */
    public static class OpenedUniMP implements IUniMP {
        public final String appId;
        public final UniMPOpenConfiguration configuration;
        /** Each event sent by the app: {name, data}. */
        public final List<Object[]> events = new ArrayList<>();
        private boolean running = true;
        private boolean shown = true;

        OpenedUniMP(String appId, UniMPOpenConfiguration configuration) {
            this.appId = appId;
            this.configuration = configuration;
        }

        @Override
        public void sendUniMPEvent(String event, Object data) {
            events.add(new Object[]{event, data});
        }

        @Override
        public boolean isRuning() {
            return running;
        }

        @Override
        public void closeUniMP() {
            running = false;
            shown = false;
        }

        @Override
        public void hideUniMP() {
            shown = false;
        }

        public boolean isShown() {
            return shown;
        }
    }
}

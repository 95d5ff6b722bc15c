// Stand-in for the DCloud uni-app mini program SDK (not served by Maven Central): only the members this app calls.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    void sendUniMPEvent(String event, Object data);

    boolean isRuning();

    void closeUniMP();

    void hideUniMP();
}

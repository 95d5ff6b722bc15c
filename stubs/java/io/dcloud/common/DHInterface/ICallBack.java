// Stand-in for the DCloud uni-app mini program SDK (not served by Maven Central): only the members this app calls.
package io.dcloud.common.DHInterface;

public interface ICallBack {
    Object onCallBack(int code, Object result);
}

/*
 * Callback for handing back a typed result, intermediate values, or bare completion.
 */
package com.dorranor.bridge.webBridge;

public interface CompletionHandler<T> {
    /** 完成回调
     * @param retValue
     */
    void complete(T retValue);

    void setProgressData(T value);

    /** 完成回调
     */
    void complete();
}

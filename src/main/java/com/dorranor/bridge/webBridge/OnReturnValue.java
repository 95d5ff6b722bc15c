/*
 * Single-method callback that receives one typed value.
 */
package com.dorranor.bridge.webBridge;

public interface OnReturnValue<T> {
    void onValue(T value);
}

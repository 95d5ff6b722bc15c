/*
 * Callback with no data that reports whether an action failed or succeeded.
 */
package com.dorranor.listener;

public interface ActionResultListener {
    void fail();

    void success();
}

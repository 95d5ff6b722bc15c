/*
 * Receives a chosen tag's key and value, or two empty strings.
 */
package com.dorranor.listener;

public interface LiveTagListener {
    void onTag(String key,String value);
}

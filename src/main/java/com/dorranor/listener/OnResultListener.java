/*
 * Delivers a single string result, such as confirmed input text.
 */
package com.dorranor.listener;

/**
 * description: 提供获取数据的监听
 */
public interface OnResultListener {
    void onResult(String content);
}

/*
 * Lets JavaScript, under the module name ToastExample, open RNActivity and receive an initial URL
 * from it. getInitialURL removes items from RNActivity's shared blocking queue, so each queued
 * value goes to a single call in arrival order.
 */
package com.dorranor.bridge.rnBridge

import android.content.Intent
import com.dorranor.RNActivity
import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class RNTestModule(private var reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "ToastExample"
    }

    @ReactMethod
    fun dealPage() {
        val intent = Intent(reactContext, RNActivity::class.java)
        // The context passed in is not an Activity, so Android needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity from it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (this.reactContext != null)
            this.reactContext.startActivity(intent)

    }

    @ReactMethod
    fun getInitialURL(promise: Promise?) {
        try {
            // take blocks the calling thread until RNActivity puts a value in the queue. Only an
            // interruption of that wait leads to a rejection.
            val item = RNActivity.myBlockingQueue.take()
            promise?.resolve(item)
        } catch (e: InterruptedException) {
            promise?.reject(JSApplicationIllegalArgumentException("Could not get the initial URL : " + e.message))
        }
    }
}

/*
 * Handles the outcome of the single retried start from AdSdkManager.init; both branches clear
 * isInitializing and flush the waiting callbacks, passing a failure's code and message through
 * unchanged.
 */
package com.galtario.freedom.ad

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * TTAdSdk 初始化重试的回调：结束初始化状态并通知全部等待回调。
 */
internal class AdSdkManagerRetryCallback : TTAdSdk.Callback {
    override fun fail(code: Int, msg: String) {
        AdSdkManager.isInitialized = false
        AdSdkManager.isInitializing = false
        Log.e("TTAdSdk", "Initialization retry failed: code=$code msg=$msg")
        AdSdkManager.dispatchInitCallbacks(code, msg)
    }

    override fun success() {
        AdSdkManager.isInitialized = true
        AdSdkManager.isInitializing = false
        AdSdkManager.dispatchInitCallbacks(200, "Initialization successful")
    }
}

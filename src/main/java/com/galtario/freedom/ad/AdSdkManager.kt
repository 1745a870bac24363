/*
 * Starts the TTAdSdk while no start is pending, fans its result out to every caller that asked
 * meanwhile, and holds ad configurations restored from shared preferences. init queues each
 * callback in pendingCallbacks, and only the call that finds isInitializing false builds the
 * config and starts the SDK. Success, or the single retry through AdSdkManagerRetryCallback, ends
 * in dispatchInitCallbacks, which drains the queue on the main dispatcher. findAdId returns null
 * until restoreCachedConfigs has stored a non-empty array.
 */
package com.galtario.freedom.ad

import android.content.Context
import android.util.Log
import app.config.RemoteConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.gson.Gson
import com.galtario.freedom.R
import com.galtario.kit.KitInitializer
import com.galtario.kit.ext.newScope
import ad.sdk.AdListModel
import ad.sdk.AdArrayTypeToken
import ad.sdk.CustomAdController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdSdkManager {

    var isInitialized = false
    /**
     * True from the call that starts the SDK until success or the retry's outcome; later init
     * calls in that window only queue their callback.
     */
    var isInitializing = false
    var appContext: android.content.Context? = null
    val pendingCallbacks = mutableListOf<(code: Int, msg: String) -> Unit>()

    /** 远程广告配置缓存（同步读取） */
    var cachedAdConfigs: Array<AdListModel>? = null

    fun dispatchInitCallbacks(code: Int, msg: String) {
        // The launched coroutine walks its own copy, so the cleared list can take new callbacks at
        // once.
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        newScope(Dispatchers.Main).launch {
            callbacks.forEach { it(code, msg) }
        }
    }

    fun init(context: Context, callback: (code: Int, msg: String) -> Unit) {
        val appContext = context.applicationContext
        // Only the first context is kept here; restoreCachedConfigs overwrites it unconditionally.
        if (this.appContext == null) this.appContext = appContext
        // A ready SDK answers 200 at once on the caller's thread, while queued callbacks run later
        // on Main.
        if (isInitialized || TTAdSdk.isSdkReady()) {
            callback(200, "already initialized")
            return
        }

        pendingCallbacks.add(callback)
        if (isInitializing) return
        isInitializing = true

        val appName = try {
            appContext.getString(R.string.app_name)
        } catch (e: Exception) {
            appContext.packageName
        }
        // An empty string when the remote key is missing; it is passed to the builder as is.
        val ttAppId = RemoteConfig.getString("topon_app_id", "")

        val config = TTAdConfig.Builder()
            .appId(ttAppId)
            .appName(appName)
            .useMediation(true)
            .debug(KitInitializer.isDebug())
            .themeStatus(0)
            .supportMultiProcess(false)
            .customController(CustomAdController())
            .build()

        TTAdSdk.init(appContext, config)
        // 单次重试：失败时再 start 一次；再次失败后回退 isInitializing，并通知全部等待回调。
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                isInitialized = true
                isInitializing = false
                dispatchInitCallbacks(200, "Initialization successful")
            }

            // The first failure is only logged; waiting callbacks get the retry's code and message
            // instead.
            override fun fail(code: Int, msg: String?) {
                Log.e("TTAdSdk", "Initialization failed: code=$code msg=$msg, retry start once")
                // 仅重试 start，不再 init。
                TTAdSdk.start(AdSdkManagerRetryCallback())
            }
        })
    }

    fun restoreCachedConfigs(context: Context) {
        appContext = context.applicationContext
        val sp = context.applicationContext.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE)
        val json = sp.getString("ad_data", null) ?: return
        val type = AdArrayTypeToken().type
        val configs = Gson().fromJson<Array<AdListModel>>(json, type)
        // An empty stored array leaves any earlier cache in place.
        if (configs.isNotEmpty()) cachedAdConfigs = configs
    }

    /** 按广告位从缓存配置中取广告 ID；无缓存或 ID 为空时返回 null */
    fun findAdId(position: String): String? =
        cachedAdConfigs?.firstOrNull { it.adPosition == position }?.adId?.takeIf { it.isNotBlank() }
}

/*
 * Runs a splash screen that may show a splash ad after app initialization. If the MMKV flag
 * "isShowPraDialog" is unset, it shows PrivacyConsentDialog with a PrivacyConsentListener;
 * otherwise it calls startSplashCountdown directly. startSplashCountdown starts FreedomBootstrap
 * and a countdown timer, then calls waitForInitAndPresentAd, which suspends on
 * FreedomBootstrap.awaitInit inside lifecycleScope. On success it may start ScreenshotMonitor,
 * then either closes via finishSplashIfIdle or hands remote-config flags and three views to
 * SplashAdRunner. On failure it retries twice, 2000 ms apart, and then shows a toast.
 */
package com.galtario.freedom.splash

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.galtario.biz.boot.SplashAdConfig
import com.galtario.biz.boot.SplashAdRunner
import com.galtario.freedom.FreedomBootstrap
import com.galtario.freedom.R
import app.binding.SplashBinding
import com.galtario.freedom.dialog.PrivacyConsentDialog
import com.galtario.freedom.security.ScreenshotMonitor
import com.galtario.kit.KitInitializer
import com.galtario.kit.base.BaseKitActivity
import com.galtario.kit.ext.CoroutineViewUtils
import app.config.RemoteConfig
import kotlinx.coroutines.launch
import app.splash2.ColdSplashFlowListener
import splash.ColdStartCountdownTimer
import splash.PrivacyConsentListener
import app.common.MmkvHolder

class SplashActivity : BaseKitActivity<SplashBinding>(SplashBinding::inflate) {

    companion object

    private var countDownTimer: ColdStartCountdownTimer? = null
    /**
     * Set to true only after awaitInit reports success.
     */
    private var initReady = false
    private val splashDurationMs = 9000L
    /**
     * Set once the splash starts closing; finishSplashIfIdle checks it so cancel and finish are
     * not repeated.
     */
    private var adFinished = false
    /**
     * Counts retries already scheduled; capped at 2, so awaitInit is called at most 3 times per
     * countdown start.
     */
    private var initRetryCount = 0

    override fun initData(extras: Bundle?) {
        mBinding.tvAppName.text = packageManager.getApplicationLabel(applicationInfo)
        // A null MMKV or a missing key yields false, which shows the consent dialog.
        val isShowPraDialog = MmkvHolder.mmkv?.decodeBool("isShowPraDialog", false) ?: false
        if (isShowPraDialog) {
            startSplashCountdown()
        } else {
            PrivacyConsentDialog.newInstance().apply {
                listener = PrivacyConsentListener(this@SplashActivity)
            }.show(supportFragmentManager, "private")
        }
    }

    /**
     * The cancel and finish are posted through runOnUiThread, so callers may invoke this from any
     * thread.
     */
    fun finishSplashIfIdle() {
        if (adFinished || isFinishing) {
            return
        }
        runOnUiThread {
            adFinished = true
            countDownTimer?.cancel()
            finish()
        }
    }

    fun waitForInitAndPresentAd() {
        val waitMessage = "splash wait init api retry=$initRetryCount/2"
        if (KitInitializer.isDebug()) {
            Log.i("Config", waitMessage)
        }
        // lifecycleScope cancels the coroutine when the activity is destroyed, but the result can
        // still arrive while finishing, hence the check below.
        lifecycleScope.launch {
            val initResult = FreedomBootstrap.awaitInit()
            // 页面已销毁，丢弃回调结果，避免继续开屏流程。
            if (isFinishing || isDestroyed) {
                return@launch
            }

            if (initResult.isSuccess) {
                if (KitInitializer.isDebug()) {
                    Log.i("Config", "splash init ready, present splash ad")
                }
                initReady = true

                // Screenshot monitoring starts only when the remote flag is true; it uses the
                // application context, not the activity.
                RemoteConfig.getBoolean("screenshot_monitor", false).let { enabled ->
                    val featureMessage = "feature[screenshot_monitor] => $enabled"
                    if (KitInitializer.isDebug()) {
                        Log.i("Config", featureMessage)
                    }
                    if (enabled) {
                        ScreenshotMonitor.start(application)
                    }
                }

                CoroutineViewUtils.logDebug("cold splash present start")
                val adId = RemoteConfig.getString("splash_ad_id", "")
                if (adId.isBlank()) {
                    CoroutineViewUtils.logDebug("cold splash cancel: adId empty")
                    finishSplashIfIdle()
                    return@launch
                }

                // Same rule as the ad id check: a stored expiry in the future skips the ad and
                // closes the splash.
                val todayAdFreeExpireAt = MmkvHolder.mmkv?.decodeLong(
                    "today_ad_free_expire_time",
                    0L,
                ) ?: 0L
                if (todayAdFreeExpireAt > 0L && System.currentTimeMillis() < todayAdFreeExpireAt) {
                    CoroutineViewUtils.logDebug("cold splash cancel: today ad-free")
                    finishSplashIfIdle()
                    return@launch
                }

                // Flags come from "splash_first" and "splash_second"; the second and fourth
                // arguments both read "splash_ad_id".
                val config = SplashAdConfig(
                    RemoteConfig.getBoolean("splash_first", false),
                    adId,
                    RemoteConfig.getBoolean("splash_second", false),
                    RemoteConfig.getString("splash_ad_id", ""),
                    true,
                )

                SplashAdRunner(
                    this@SplashActivity,
                    config,
                    ColdSplashFlowListener(this@SplashActivity),
                ).showSplash(mBinding.firstFrameLayout, mBinding.secondFrameLayout, mBinding.viewSkip)
            } else {
                // Trace: first failure moves the count 0→1 and retries in 2000 ms, second moves it
                // 1→2, and a third failure takes the else branch.
                if (initRetryCount < 2) {
                    initRetryCount += 1
                    val retryMessage = "splash init fail, retry in 2000ms ($initRetryCount/2)"
                    if (KitInitializer.isDebug()) {
                        Log.i("Config", retryMessage)
                    }
                    // Posted on the root view; each retry launches a new coroutine that calls
                    // awaitInit again.
                    mBinding.root.postDelayed({ waitForInitAndPresentAd() }, 2000L)
                } else {
                    if (KitInitializer.isDebug()) {
                        Log.i("Config", "splash init fail, stop after 2 retries")
                    }
                    // This branch neither finishes the activity nor cancels the timer.
                    Toast.makeText(this@SplashActivity, R.string.splash_init_failed, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    fun startSplashCountdown() {
        // Started before waitForInitAndPresentAd, which awaits this bootstrap's init result.
        FreedomBootstrap.start(this)

        mBinding.progressBar.max = splashDurationMs.toInt()
        mBinding.progressBar.progress = 0

        // Cancels any earlier timer so only one runs if this method is called again.
        countDownTimer?.cancel()
        countDownTimer = ColdStartCountdownTimer(this, splashDurationMs).also { it.start() }

        waitForInitAndPresentAd()
    }

    override fun onDestroy() {
        // Cancelled here as well because finishSplashIfIdle may never run, for example after the
        // final init failure.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Disable back key in splash
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

/*
 * Shows a timed splash screen that may display a splash ad. initData starts a countdown timer
 * whose length matches the progress bar's range. It then either closes at once, when no ad id is
 * configured or a stored ad-free period is still running, or passes remote-config flags and three
 * layout views to SplashAdRunner with a HotSplashFlowListener. finishSplash is the guarded exit;
 * it and onDestroy both cancel the timer.
 */
package com.galtario.freedom.splash

import android.os.Bundle
import android.view.KeyEvent
import com.galtario.biz.boot.SplashAdConfig
import com.galtario.biz.boot.SplashAdRunner
import app.binding.SplashBinding
import com.galtario.kit.base.BaseKitActivity
import com.galtario.kit.ext.CoroutineViewUtils
import app.config.RemoteConfig
import app.splash2.HotSplashFlowListener
import splash.HotStartCountdownTimer
import app.common.MmkvHolder

class HotStartSplashActivity : BaseKitActivity<SplashBinding>(SplashBinding::inflate) {

    /**
     * Created in initData and cancelled in finishSplash and onDestroy, so it does not outlive the
     * activity.
     */
    private var countDownTimer: HotStartCountdownTimer? = null
    /**
     * Used as both the timer length and the progress bar max, so the bar's range is 9000.
     */
    private val splashDurationMs = 9000L
    /**
     * Set before finish() so repeated finishSplash calls return early and cancel/finish run once.
     */
    private var finishing = false

    override fun initData(extras: Bundle?) {
        mBinding.tvAppName.text = packageManager.getApplicationLabel(applicationInfo)
        mBinding.progressBar.max = splashDurationMs.toInt()
        mBinding.progressBar.progress = 0

        // Cancels any earlier timer if initData runs again, so two timers never run together.
        countDownTimer?.cancel()
        countDownTimer = HotStartCountdownTimer(this, splashDurationMs).also { it.start() }

        CoroutineViewUtils.logDebug("hot splash present start")
        val adId = RemoteConfig.getString("splash_ad_id", "")
        if (adId.isBlank()) {
            CoroutineViewUtils.logDebug("hot splash cancel: adId empty")
            finishSplash()
            return
        }

        // Epoch-millis expiry; 0 (key missing or MMKV null) means no ad-free period, e.g. an
        // expiry 60000 ms ahead cancels the ad.
        val todayAdFreeExpireAt = MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        if (todayAdFreeExpireAt > 0L && System.currentTimeMillis() < todayAdFreeExpireAt) {
            CoroutineViewUtils.logDebug("hot splash cancel: today ad-free")
            finishSplash()
            return
        }

        // The second and fourth arguments both come from "splash_ad_id"; the flags come from
        // "back_first" and "back_second".
        val config = SplashAdConfig(
            RemoteConfig.getBoolean("back_first", false),
            adId,
            RemoteConfig.getBoolean("back_second", false),
            RemoteConfig.getString("splash_ad_id", ""),
            true,
        )

        SplashAdRunner(
            this,
            config,
            HotSplashFlowListener(this),
        ).showSplash(mBinding.firstFrameLayout, mBinding.secondFrameLayout, mBinding.viewSkip)
    }

    fun finishSplash() {
        if (finishing || isFinishing) return
        finishing = true
        countDownTimer?.cancel()
        finish()
        // Disable activity transition on finish
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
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

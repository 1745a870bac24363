/*
 * Runs the launch screen by reading a stored consent flag and then either starting the countdown
 * at once or showing the privacy dialog first. startCountdown starts FreedomBootstrap, a 9-second
 * SplashCountDownTimer and awaitInitAndPresentAd. awaitInitAndPresentAd waits for initialisation,
 * optionally starts the screenshot monitor and shows the splash ad through SplashAdRunner,
 * retrying a failed initialisation up to twice at 2-second intervals. gotoMain opens MainActivity
 * and finishes this screen.
 */
package com.zenretra.zjivf.splash

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding2.ActivitySplashBinding
import com.zenretra.zjivf.dialog.PrivacyConsentDialog
import com.galtario.biz.ad.AdSwitchHelper
import com.galtario.biz.boot.SplashAdConfig
import com.galtario.biz.boot.SplashAdRunner
import com.galtario.freedom.FreedomBootstrap
import com.galtario.freedom.main.MainActivity
import com.galtario.freedom.security.ScreenshotMonitor
import com.galtario.kit.KitInitializer
import com.galtario.kit.base.BaseKitActivity
import com.youmin.xunjiebrowser.R
import app.config.RemoteConfig
import kotlinx.coroutines.launch
import splash.PrivacyConsentListener
import app.splash.SplashCallback
import splash.SplashCountDownTimer
import app.common.MmkvHolder

/**
 * 启动页
 * 1. 未同意过隐私协议时弹出隐私协议弹窗，同意后启动倒计时
 * 2. 倒计时期间等待初始化就绪后展示开屏广告，初始化失败最多重试 2 次
 */
class SplashActivity : BaseKitActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    var privacyShown = false
    var countDownTimer: SplashCountDownTimer? = null
    // 同意后启动页倒计时的时长（毫秒）
    val splashTimeoutMs = 9000L
    var initReady = false
    // 启动期 init api 失败兜底：最多额外重试 2 次（间隔 2s），全耗尽仍失败仅提示
    var initRetryCount = INITIAL_RETRY_COUNT
    // gotoMain 已执行（广告回调与倒计时只放行第一次）
    private var mainStarted = false

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.tvAppName.text = packageManager.getApplicationLabel(applicationInfo)

        // A missing MMKV instance is treated as no consent yet, so the dialog is shown.
        val isShown = MmkvHolder.mmkv?.decodeBool("isShowPraDialog", false) ?: false
        if (isShown) {
            startCountdown()
        } else {
            privacyShown = true
            PrivacyConsentDialog.newInstance().apply {
                listener = PrivacyConsentListener(this@SplashActivity)
            }.show(supportFragmentManager, "private")
        }
    }

    fun awaitInitAndPresentAd() {
        if (KitInitializer.isDebug()) Log.i("Config", "splash wait init api retry=$initRetryCount/2")
        lifecycleScope.launch {
            val result = FreedomBootstrap.awaitInit()
            // The await can outlast the screen, so nothing is shown once the activity is finishing
            // or destroyed.
            if (isFinishing || isDestroyed) return@launch
            if (result.isSuccess) {
                if (KitInitializer.isDebug()) Log.i("Config", "splash init ready, present splash ad")
                initReady = true
                // init 就绪后按远程开关挂载截屏监听
                val screenshotMonitor = RemoteConfig.getBoolean("screenshot_monitor", false)
                if (KitInitializer.isDebug()) Log.i("Config", "feature[screenshot_monitor] => $screenshotMonitor")
                if (screenshotMonitor) {
                    ScreenshotMonitor.start(application)
                }
                if (KitInitializer.isDebug()) Log.i("AdFlow", "cold splash present start")
                SplashAdRunner(
                    this@SplashActivity,
                    SplashAdConfig(
                        AdSwitchHelper.isSplashFirstEnabled(),
                        RemoteConfig.getString("splash_ad_id", ""),
                        AdSwitchHelper.isSplashSecondEnabled(),
                        RemoteConfig.getString("splash_ad_id", ""),
                        true,
                    ),
                    SplashCallback(this@SplashActivity)
                ).showSplash(
                    mBinding.firstFrameLayout,
                    mBinding.secondFrameLayout,
                    mBinding.viewSkip
                )
            } else if (initRetryCount < 2) {
                // 间隔 2s 重拉 init
                initRetryCount++
                if (KitInitializer.isDebug()) Log.i("Config", "splash init fail, retry in 2000ms ($initRetryCount/2)")
                // Example: a first failure raises the count from 0 to 1 and waits again, and a
                // second failure raises it to 2. A third failure finds 2 not below 2 and only
                // shows the toast, so initialisation is awaited at most three times.
                mBinding.root.postDelayed({
                    if (!isFinishing && !isDestroyed) {
                        FreedomBootstrap.start(application)
                        awaitInitAndPresentAd()
                    }
                }, 2000)
            } else {
                if (KitInitializer.isDebug()) Log.i("Config", "splash init fail, stop after 2 retries")
                Toast.makeText(this@SplashActivity, R.string.splash_init_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun startCountdown() {
        // 同意后启动 FreedomBootstrap 初始化
        FreedomBootstrap.start(this)

        // The maximum is set in milliseconds, 9000, and progress restarts from 0.
        mBinding.progressBar.max = splashTimeoutMs.toInt()
        mBinding.progressBar.progress = 0
        // Cancelling a timer left from an earlier call keeps two countdowns from running together.
        countDownTimer?.cancel()
        countDownTimer = SplashCountDownTimer(this, splashTimeoutMs).also { it.start() }
        // The ad wait runs alongside the countdown rather than after it.
        awaitInitAndPresentAd()
    }

    /**
     * 进入首页并关闭启动页。广告回调与倒计时都会调用，只执行一次。
     */
    fun gotoMain() {
        // mainStarted blocks a second entry, and the finishing checks skip the work once the
        // screen is already closing.
        if (mainStarted || isFinishing || isDestroyed) return
        mainStarted = true
        // Stopping the timer here keeps it from calling back after the main screen has been
        // opened.
        countDownTimer?.cancel()
        MainActivity.actionStart(this)
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * && binds tighter than ||, so the first back key-down returns true without reaching super,
     * while repeated back events and other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 屏蔽返回键，防止启动页被误退
        return keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 || super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * initRetryCount starts from this value, so the retry budget in awaitInitAndPresentAd
         * counts up from 0.
         */
        const val INITIAL_RETRY_COUNT = 0
    }
}

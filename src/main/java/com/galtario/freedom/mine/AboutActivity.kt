/*
 * Shows the app's icon, label and version, and hides a debug entry behind repeated taps on the
 * version text. initEvent wires the tap handler. Each tap cancels a pending reset Runnable on a
 * main-looper Handler and increments a counter. The fifth tap opens a password dialog; any other
 * tap reschedules the reset for two seconds later. initData reads the icon, label, version code
 * and version name from the PackageManager, and onDestroy drops any pending reset so the Handler
 * no longer references the activity.
 */
package com.galtario.freedom.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.galtario.freedom.R
import app.binding.ActivityAboutBinding
import com.galtario.freedom.dialog.DebugPasswordDialog
import com.galtario.freedom.ui.FreedomBaseActivity

/**
 * 关于页：展示应用图标、名称与版本。
 *
 * 接入隐藏调试入口：在"当前版本"上快速连点 5 次触发调试密码弹窗，
 * 输入正确的调试密码后跳转到 [ConfigDebugActivity]。
 */
class AboutActivity : FreedomBaseActivity<ActivityAboutBinding>(
    ActivityAboutBinding::inflate
) {

    /**
     * Bound to the main looper, so clickResetTask runs on the UI thread, the same thread where
     * clicks change clickCount, and the counter needs no locking.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** 当前累计点击次数 */
    private var clickCount = 0

    /** 自动重置点击计数：连击超过 [CLICK_TIMEOUT_MS] 没继续点就清零 */
    private val clickResetTask = Runnable { clickCount = 0 }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }

        /** 连击判定的间隔阈值（毫秒） */
        private const val CLICK_TIMEOUT_MS = 2000L

        /** 进入调试的连击次数阈值 */
        private const val CLICK_TARGET_COUNT = 5
    }

    override fun initEvent() {
        binding.tvVersion.setOnClickListener { handleVersionClick() }
    }

    /**
     * 处理"当前版本"点击：累加计数；达到 [CLICK_TARGET_COUNT] 时弹密码框。
     * 每次点击都重置 [CLICK_TIMEOUT_MS] 超时——超过间隔重新计数。
     */
    private fun handleVersionClick() {
        // Removing before incrementing keeps at most one pending reset, so the 2000 ms window
        // counts from the latest tap. For example, taps at 0, 1500, 3000, 4500 and 6000 ms reach
        // five because no gap hits 2000 ms.
        handler.removeCallbacks(clickResetTask)
        clickCount += 1
        // On reaching the target the count returns to 0 and no reset is posted, so the next tap
        // starts a new series at 1.
        if (clickCount >= CLICK_TARGET_COUNT) {
            clickCount = 0
            // 避免短时间内重复点击触发多个弹窗
            if (supportFragmentManager.findFragmentByTag("debug_password") == null) {
                // The confirm callback captures this activity; the dialog decides when, or
                // whether, it is invoked.
                DebugPasswordDialog.newInstance()
                    .apply { onConfirmed = { ConfigDebugActivity.start(this@AboutActivity) } }
                    .show(supportFragmentManager, "debug_password")
            }
        } else {
            handler.postDelayed(clickResetTask, CLICK_TIMEOUT_MS)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val pm = packageManager
        val packageName = packageName

        // 设置应用图标
        val appIcon = applicationInfo.loadIcon(pm)
        binding.ivAppIcon.setImageDrawable(appIcon)

        // 设置应用名称
        val appName = pm.getApplicationLabel(applicationInfo)
        binding.tvAppName.text = appName

        // 设置版本信息
        val versionCode = try {
            // API 33 and later take the PackageInfoFlags overload; flags of 0 request no extra
            // package data in both branches.
            val packageInfo = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packageName, android.content.pm.PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(packageName, 0)
            }
            // longVersionCode exists from API 28; Long.toInt keeps only its low 32 bits.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode
            }
        } catch (e: Exception) {
            // Any lookup failure shows version code 0 instead of crashing the screen.
            0
        }
        val versionName = try {
            val packageInfo = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packageName, android.content.pm.PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(packageName, 0)
            }
            // A null versionName is shown as an empty string.
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            ""
        }

        // The format string receives the version code first, then the name.
        binding.tvVersion.text = getString(R.string.about_version_format, versionCode, versionName)
    }

    /**
     * The reset is removed before super.onDestroy so no delayed callback runs on a destroyed
     * activity.
     */
    override fun onDestroy() {
        // 释放 handler 中可能滞留的 clickResetTask，避免 Activity 泄漏
        handler.removeCallbacks(clickResetTask)
        super.onDestroy()
    }

}

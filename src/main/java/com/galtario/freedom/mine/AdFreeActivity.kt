/*
 * Shows today's ad-free progress and one row per required rewarded-ad view. getRequiredTimes reads
 * the count from RemoteConfig. updateStatus and buildStepViews both read AdFreeProgress; initData
 * calls them once, and the reward success callback calls them again to redraw the screen. Each
 * row's button gets an AdRewardClickListener that carries its 1-based step index and this
 * activity, which is why both refresh methods are public.
 */
package com.galtario.freedom.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.galtario.freedom.R
import app.binding.AdFreeBinding
import app.binding.AdFreeStepItemBinding
import com.galtario.freedom.ui.FreedomBaseActivity
import app.config.RemoteConfig

/**
 * 免广告 —— 每日免广告功能。
 *
 * 流程：用户观看 N 个激励广告 → 当日免广告。
 * N 由服务器 info["ad_free_times"] 控制，看满后记录当天 23:59:59 为免广告到期时间。
 */
class AdFreeActivity : FreedomBaseActivity<AdFreeBinding>(AdFreeBinding::inflate) {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, AdFreeActivity::class.java)
            context.startActivity(intent)
        }

        /** 从远程配置读取需要观看的广告次数，默认 3 次 */
        fun getRequiredTimes(): Int {
            // Whitespace is trimmed and unparsable text falls back to 3. For example, " 5 " gives
            // 5 and "abc" gives 3.
            val times = RemoteConfig.getString("ad_free_times", 3.toString()).trim().toIntOrNull() ?: 3
            // Values below 1, such as "0" or "-2", also become 3, so callers always get at least
            // 1.
            return if (times < 1) 3.coerceAtLeast(1) else times
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        updateStatus()
        buildStepViews()
    }

    /**
     * 创建广告观看操作栏视图。
     * 每个按钮独立点击，点击后只设置对应步骤+1。
     */
    fun buildStepViews() {
        // Clearing first lets every later call rebuild the rows instead of appending duplicates.
        binding.layoutSteps.removeAllViews()
        val currentProgress = AdFreeProgress.watchedCount()
        val isDone = AdFreeProgress.isDoneToday()
        val requiredTimes = getRequiredTimes()

        // Steps are 1-based to match the success callback, which accepts only index ==
        // watchedCount + 1.
        for (stepIndex in 1..requiredTimes) {
            val item = AdFreeStepItemBinding.inflate(LayoutInflater.from(this), binding.layoutSteps, false)
            item.tvStepIndex.text = "$stepIndex"
            item.tvStepTitle.text = getString(R.string.ad_free_step_title_format, stepIndex)

            // 除了最后一个步骤外，显示连接线
            item.viewVerticalLine.visibility = if (stepIndex == getRequiredTimes()) View.GONE else View.VISIBLE

            // 已完成状态：如果已全部看完，或者当前步骤 <= 已完成次数
            val isWatched = isDone || stepIndex <= currentProgress
            // Once today is marked done, every row shows as watched whatever the stored count.
            // Otherwise rows up to the count show as watched: with count 2 and 3 required, rows 1
            // and 2 show watched and row 3 shows watch.
            if (isWatched) {
                item.btnAction.text = getString(R.string.ad_free_btn_watched)
                item.btnAction.setTextColor(Color.parseColor("#FFFFFF"))
                item.btnAction.setBackgroundResource(R.drawable.bg_ad_free_watched_btn)
                item.tvStepIndex.setBackgroundResource(R.drawable.bg_ad_free_step_circle_done)
                item.tvStepTitle.setTextColor(Color.parseColor("#999999"))
            } else {
                item.btnAction.text = getString(R.string.ad_free_btn_watch)
                item.btnAction.setTextColor(Color.parseColor("#FFFFFF"))
                item.btnAction.setBackgroundResource(R.drawable.bg_ad_free_watch_btn)
                item.tvStepIndex.setBackgroundResource(R.drawable.bg_ad_free_step_circle)
                item.tvStepTitle.setTextColor(Color.parseColor("#333333"))
            }

            // 设置按钮点击事件，独立处理每个广告看完事件
            item.btnAction.setOnClickListener(AdRewardClickListener(stepIndex, this))

            // Rows are added in loop order, so on-screen order matches the step index.
            binding.layoutSteps.addView(item.root)
        }
    }

    /**
     * 刷新顶部状态与进度文字。
     */
    fun updateStatus() {
        // Progress is read fresh on each call, so the success callback sees its newly saved count
        // here.
        val progress = AdFreeProgress.watchedCount()
        val requiredTimes = getRequiredTimes()
        if (AdFreeProgress.isDoneToday()) {
            binding.tvStatus.text = getString(R.string.ad_free_status_done)
            binding.tvStatus.setBackgroundResource(R.drawable.bg_ad_free_status_done_btn)
            binding.tvProgress.text = getString(R.string.ad_free_progress_done)
        } else {
            binding.tvStatus.text = getString(R.string.ad_free_status_incomplete)
            binding.tvStatus.setBackgroundResource(R.drawable.bg_ad_free_status_btn)
            // The format receives three arguments in order: required, watched, required.
            binding.tvProgress.text = getString(R.string.ad_free_progress_format, requiredTimes, progress, requiredTimes)
        }
    }
}

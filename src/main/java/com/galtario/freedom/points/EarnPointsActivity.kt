/*
 * Drives the earn-points screen: it draws a seven-day sign-in strip and a set of daily task rows,
 * and routes each tap to a points award. Awards go through PointsRepository.earn, either directly
 * (sign-in, tool acceleration) or after a rewarded ad via showRewardedThenEarn. On success the
 * returned balance passes through applyBalance, and refreshTasks redraws every row from
 * EarnPointsStore and MMKV counters. The balance is fetched again on each resume, and a
 * server-reported sign-in overrides the local flag. The acceleration task needs a set call order:
 * the click sets a flag, onPause stamps the leave time, and the next onResume pays out only after
 * at least 15 seconds away.
 */
package com.galtario.freedom.points

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.vision.visionkit.pipeline.alt.AppConfig
import com.galtario.biz.ad.RewardedAdHelper
import com.galtario.freedom.R
import app.binding.EarnPointsBinding
import app.binding.EarnTaskItemBinding
import com.galtario.freedom.dialog.AccelRewardDialog
import com.galtario.freedom.dialog.EarnMealDialog
import com.galtario.freedom.dialog.SignRewardDialog
import com.galtario.freedom.tool.ToolActivity
import com.galtario.freedom.ui.FreedomBaseActivity
import app.config.RemoteConfig
import app.earn.EarnPointsStore
import kotlinx.coroutines.launch
import app.common.MmkvHolder.mmkv
import gdt.interstitial.ActivityUtils
import java.util.Calendar
import kotlin.random.Random

/**
 * 免费赚积分主页
 */
class EarnPointsActivity : FreedomBaseActivity<EarnPointsBinding>(EarnPointsBinding::inflate) {

    // 本地缓存积分余额
    private var _balance = 0
    /**
     * Set only by applyBalance. onPause and onDestroy write the cached balance to MMKV only when
     * this is true, so the initial 0 is never stored as if it were a real balance.
     */
    private var _balanceLoaded = false

    // 去加速时离开页面的时间（elapsedRealtime）
    private var _accelStartTime = 0L

    /**
     * These helpers take the activity as a parameter, which lets them read and write its private
     * fields and call its private methods.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EarnPointsActivity::class.java))
        }

        /**
         * Allows five chest opens per day. At a stored count of 5 or more it only shows a toast.
         * Otherwise it runs the ad-then-earn flow with a random amount, and the counter is
         * incremented only after the server accepts the award.
         */
        fun onChestClick(activity: EarnPointsActivity) {
            val used = EarnPointsStore.getChestPoints()
            if (used >= 5) {
                activity.showToast("今日宝箱已领完")
                return
            }
            activity.showRewardedThenEarn("chest", null) {
                val chestKey = EarnPointsStore.buildKey("chest")
                // The count is read again inside the callback instead of reusing used, so the
                // increment starts from the value current at reward time.
                mmkv?.encode(chestKey, EarnPointsStore.getChestPoints() + 1)
            }
        }

        /**
         * Day N from the store maps to signInRewards[N-1]; for example, day 3 reads index 2, and
         * an index outside the list falls back to 50 points. A failure whose message contains
         * "已签到" is treated as signed locally; any other failure only shows a toast.
         */
        fun onSignClick(activity: EarnPointsActivity) {
            if (EarnPointsStore.isSignedToday()) return
            val day = EarnPointsStore.getNextSignDay()
            val dayIndex = day - 1
            val awardPoints = if (dayIndex in AppConfig.signInRewards.indices) AppConfig.signInRewards[dayIndex] else 50
            activity.lifecycleScope.launch {
                val taskType = "sign_day_${day}"
                val result = PointsRepository.earn(awardPoints, taskType)
                // The coroutine can resume after the activity has finished; returning here keeps
                // the binding and fragment manager from being touched on a dead activity.
                if (!ActivityUtils.isActivityAlive(activity)) return@launch
                if (result.ok) {
                    EarnPointsStore.markSignedToday()
                    applyBalance(activity, result.balance)
                    activity.refreshTasks()
                    // The tag lookup stops a second reward dialog from being stacked on top of one
                    // that is already showing.
                    if (activity.supportFragmentManager.findFragmentByTag("SignRewardDialog") == null) {
                        val dialog = SignRewardDialog.newInstance(awardPoints)
                        dialog.show(activity.supportFragmentManager, "SignRewardDialog")
                    }
                } else if (result.msg?.contains("已签到") == true) {
                    EarnPointsStore.markSignedToday()
                    activity.refreshTasks()
                    activity.showToast(result.msg ?: activity.getString(R.string.earn_signed))
                } else {
                    activity.showToast(result.msg ?: activity.getString(R.string.earn_toast_fail))
                }
            }
        }

        /**
         * Once the flag under buildKey("newbie") is true, taps do nothing. With a null delta the
         * award is random in 50..100, and the flag is written only after the server accepts it.
         */
        fun onNewbieClick(activity: EarnPointsActivity) {
            val unlocked = EarnPointsStore.buildKey("newbie")
            if (mmkv?.decodeBool(unlocked, false) == true) return
            activity.showRewardedThenEarn("rewarded_unlock", null) {
                val key = EarnPointsStore.buildKey("newbie")
                mmkv?.encode(key, true)
            }
        }

        /**
         * Every balance shown on screen goes through here. Progress is clamped to 0..5000, so 7200
         * shows a full bar and -10 shows an empty one. The MMKV copy is clamped to zero or more.
         */
        fun applyBalance(activity: EarnPointsActivity, balance: Int) {
            activity._balanceLoaded = true  // 标记真实数据已加载
            activity._balance = balance
            activity.binding.tvBalance.text = activity._balance.toString()
            activity.binding.progressMilestone.progress = activity._balance.coerceIn(0, 5000)
            mmkv?.encode("earn_pts_last_balance", activity._balance.coerceAtLeast(0))
        }

        /**
         * Returns (slot, label) pairs for meal windows that contain the current hour and are still
         * unclaimed. The ranges are inclusive hours, so 6..8 covers 06:00 to 08:59. At 12:30 only
         * lunch can appear, and outside all windows the list is empty.
         */
        fun getAvailableMeals(): List<Pair<String, String>> {
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val meals = listOf(
                Triple("breakfast", "早餐", 6..8),
                Triple("lunch", "午餐", 11..13),
                Triple("dinner", "晚餐", 17..19)
            )
            return meals
                .filter { (slot, _, hours) -> hour in hours && !EarnPointsStore.isMealClaimed(slot) }
                .map { (slot, label, _) -> slot to label }
        }

        /**
         * A disabled row is drawn at half alpha, and its label comes from the caller.
         */
        fun bindTaskRow(row: EarnTaskItemBinding, actionText: Int, enabled: Boolean) {
            row.btnTaskAction.setText(actionText)
            row.btnTaskAction.isEnabled = enabled
            row.btnTaskAction.alpha = if (enabled) 1f else 0.5f
        }
    }

    /**
     * The banner slot follows the remote flag "banner_earn_sign" and is off when the flag is
     * unset.
     */
    override fun isBannerSlotPage(): Boolean =
        RemoteConfig.getBoolean("banner_earn_sign", false)

    override fun initView() {
        binding.btnRedeem.setOnClickListener { PointsRedeemActivity.start(this) }
        binding.btnNewbie.setOnClickListener { onNewbieClick(this) }
        binding.btnSign.setOnClickListener { onSignClick(this) }
        binding.btnChest.setOnClickListener { onChestClick(this) }

        // Available meals are computed again at tap time, because the hour may have moved past a
        // window since refreshTasks last drew the row.
        binding.rowMeal.btnTaskAction.setOnClickListener {
            val available = getAvailableMeals()
            when {
                available.isEmpty() -> showToast("当前时段暂无可领，或已领完")
                supportFragmentManager.findFragmentByTag("EarnMealDialog") != null -> Unit
                else -> {
                    val dialog = EarnMealDialog.newInstance().apply {
                        options = available.map { EarnMealDialog.MealOption(it.first, it.second) }
                        // A breakfast or lunch slot maps to its own earn type, and any other slot
                        // becomes meal_dinner. The award is a fixed 80 points, and the claimed
                        // flag is written only after the server succeeds.
                        onSelected = { slot ->
                            val type = when (slot) {
                                "breakfast" -> "meal_breakfast"
                                "lunch" -> "meal_lunch"
                                else -> "meal_dinner"
                            }
                            showRewardedThenEarn(type, 80) {
                                val taskKey = EarnPointsStore.buildKey("meal_" + slot)
                                mmkv?.encode(taskKey, true)
                            }
                        }
                    }
                    dialog.show(supportFragmentManager, "EarnMealDialog")
                }
            }
        }

        binding.rowLottery.btnTaskAction.setOnClickListener {
            PointsLotteryActivity.start(this)
        }

        // Capped at five per day. The start time is reset to 0 so that the onPause caused by
        // opening ToolActivity records a fresh timestamp.
        binding.rowAccel.btnTaskAction.setOnClickListener {
            if (EarnPointsStore.getAccelPoints() >= 5) return@setOnClickListener
            _accelerating = true
            _accelStartTime = 0L // onPause 时记录时间，onResume 时检查是否满15秒
            ToolActivity.start(this)
        }

        binding.rowEgg.btnTaskAction.setOnClickListener {
            EggSmashActivity.start(this)
        }
    }

    // 标记是否在加速中，onResume 时清算
    private var _accelerating = false

    /**
     * Clears any leftover acceleration state and fills the static text of the four rows. It then
     * draws the tasks from local data before the network balance arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        _accelerating = false
        _accelStartTime = 0L

        binding.rowMeal.tvTaskIcon.text = "🍽️"
        binding.rowMeal.tvTaskIcon.setBackgroundResource(R.drawable.bg_earn_icon_meal)
        binding.rowMeal.tvTaskTitle.setText(R.string.earn_task_meal)
        binding.rowMeal.tvTaskTitleHint.isVisible = true
        binding.rowMeal.tvTaskTitleHint.setText(R.string.earn_task_meal_hint)
        binding.rowMeal.tvTaskDesc.setText(R.string.earn_task_meal_desc)
        binding.rowMeal.tvTaskReward.text = "+80 积分"
        binding.rowMeal.tvTaskReward.setTextColor(getColor(R.color.earn_task_meal))

        binding.rowLottery.tvTaskIcon.text = "🎰"
        binding.rowLottery.tvTaskIcon.setBackgroundResource(R.drawable.bg_earn_icon_lottery)
        binding.rowLottery.tvTaskTitle.setText(R.string.earn_task_lottery)
        binding.rowLottery.tvTaskTitleHint.isVisible = true
        binding.rowLottery.tvTaskDesc.setText(R.string.earn_task_lottery_desc)
        binding.rowLottery.tvTaskReward.text = "+20~100 积分"
        binding.rowLottery.tvTaskReward.setTextColor(getColor(R.color.earn_task_lottery))

        binding.rowAccel.tvTaskIcon.text = "⚡"
        binding.rowAccel.tvTaskIcon.setBackgroundResource(R.drawable.bg_earn_icon_accel)
        binding.rowAccel.tvTaskTitle.setText(R.string.earn_task_accel)
        binding.rowAccel.tvTaskTitleHint.isVisible = true
        binding.rowAccel.tvTaskDesc.setText(R.string.earn_task_accel_desc)
        binding.rowAccel.tvTaskReward.text = "+100 积分"
        binding.rowAccel.tvTaskReward.setTextColor(getColor(R.color.earn_task_accel))

        binding.rowEgg.tvTaskIcon.text = "🥚"
        binding.rowEgg.tvTaskIcon.setBackgroundResource(R.drawable.bg_earn_icon_egg)
        binding.rowEgg.tvTaskTitle.setText(R.string.earn_task_egg)
        binding.rowEgg.tvTaskDesc.setText(R.string.earn_task_egg_desc)
        binding.rowEgg.tvTaskReward.text = "最高10000积分"
        binding.rowEgg.tvTaskReward.setTextColor(getColor(R.color.earn_task_egg))

        renderSignDays()
        refreshTasks()
        lifecycleScope.launch {
            val bal = PointsRepository.getBalance()
            if (!ActivityUtils.isActivityAlive(this@EarnPointsActivity)) return@launch
            if (bal.ok) {
                _balance = bal.balance
                applyBalance(this@EarnPointsActivity, _balance)
                // 以服务器返回的签到状态为准
                if (bal.signedToday) {
                    // The server's signed-today state overrides the local flag, so a sign-in made
                    // elsewhere still disables the button here.
                    EarnPointsStore.markSignedToday()
                    refreshTasks()
                }
            }
        }
    }

    /** 渲染签到日历（7天），根据本地签到进度绘制高亮/未到的状态 */
    private fun renderSignDays() {
        // Existing cells are removed first because refreshTasks calls this on every redraw;
        // without this, days would pile up.
        binding.layoutSignDays.removeAllViews()
        val density = resources.displayMetrics.density
        // Converts dp to pixels; a density of 3 gives an 18 px gap.
        val marginEnd = (6 * density).toInt()
        val signStreak = EarnPointsStore.getSignStreak()  // 已连续签到天数
        val signedToday = EarnPointsStore.isSignedToday()
        val nextDay = EarnPointsStore.getNextSignDay()

        for (i in 1..7) {
            val tv = TextView(this)
            // Zero width with weight 1 splits the row into seven equal cells, and the last cell
            // has no end margin.
            val params = LinearLayout.LayoutParams(0, (58 * density).toInt(), 1f)
            if (i < 7) params.marginEnd = marginEnd
            tv.layoutParams = params
            tv.gravity = android.view.Gravity.CENTER
            tv.textSize = 10f
            tv.setLineSpacing(0f, 1.05f)

            // 已签到的天
            val isDone = if (signedToday) i <= signStreak else i < nextDay
            // 已签到或今天待签的天高亮显示
            val isToday = isDone || (!signedToday && i == nextDay)

            // For i in 1..7 this reads signInRewards[i-1], so the list needs at least seven
            // entries. If today is signed, days up to the streak show a tick; otherwise days
            // before nextDay do. For example, with nextDay 4 and today not yet signed, days 1–3
            // are ticked and day 4 is highlighted as pending.
            tv.text = if (isDone) "✓\n+${AppConfig.signInRewards[i - 1]}"
                      else "D$i\n+${AppConfig.signInRewards[i - 1]}"
            // Both completed days and today's pending day get the highlighted background.
            if (isToday) {
                tv.setBackgroundResource(R.drawable.bg_earn_sign_day_today)
                tv.setTextColor(0xFFFFFFFF.toInt())
            } else {
                tv.setBackgroundResource(R.drawable.bg_earn_sign_day)
                tv.setTextColor(0xFFFF9F1A.toInt())
            }
            tv.alpha = 1f
            tv.elevation = 0f

            binding.layoutSignDays.addView(tv)
        }
    }

    /**
     * Recomputes every button from stored counters, so it can be called after any award or server
     * sync without tracking what changed.
     */
    private fun refreshTasks() {
        renderSignDays()

        // 每日新手礼包
        val unlocked = mmkv?.decodeBool(EarnPointsStore.buildKey("newbie"), false) == true
        binding.btnNewbie.isEnabled = !unlocked
        binding.btnNewbie.alpha = if (unlocked) 0.5f else 1f
        binding.btnNewbie.setText(if (unlocked) R.string.earn_done else R.string.earn_action_watch)

        // 签到
        val signed = EarnPointsStore.isSignedToday()
        binding.btnSign.isEnabled = !signed
        binding.btnSign.alpha = if (signed) 0.5f else 1f
        binding.btnSign.setText(if (signed) R.string.earn_signed else R.string.earn_action_sign)

        // 饭补
        val mealAllDone = listOf("breakfast", "lunch", "dinner").all { EarnPointsStore.isMealClaimed(it) }
        val hasMealWindow = getAvailableMeals().isNotEmpty()
        // The row shows done only when all three meals are claimed. It is clickable only when some
        // meal is unclaimed and a window is open right now.
        bindTaskRow(binding.rowMeal, if (mealAllDone) R.string.earn_done else R.string.earn_action_claim, !mealAllDone && hasMealWindow)

        // 积分大抽奖
        val lotteryLeft = 10 - EarnPointsStore.getLotteryPoints()
        binding.rowLottery.tvTaskDesc.setText(R.string.earn_task_lottery_desc)
        // Ten draws per day; with 3 used, the hint shows 7.
        binding.rowLottery.tvTaskTitleHint.text = getString(R.string.earn_task_left_format, lotteryLeft)
        // The row is disabled once the remaining count reaches zero or below.
        bindTaskRow(binding.rowLottery, if (lotteryLeft <= 0) R.string.earn_done else R.string.earn_action_draw, lotteryLeft > 0)

        // 游戏加速
        val accelLeft = 5 - EarnPointsStore.getAccelPoints()
        binding.rowAccel.tvTaskDesc.setText(R.string.earn_task_accel_desc)
        // Five runs per day, computed the same way as the lottery row.
        binding.rowAccel.tvTaskTitleHint.text = getString(R.string.earn_task_left_format, accelLeft)
        bindTaskRow(binding.rowAccel, if (accelLeft <= 0) R.string.earn_done else R.string.earn_action_go, accelLeft > 0)

        // 砸金蛋
        val eggClaimed = EarnPointsStore.isEggClaimed()
        val eggPts = EarnPointsStore.getEggPoints()
        // The first matching case wins: claimed, then locked, then pending points, then the
        // default description.
        binding.rowEgg.tvTaskDesc.text = when {
            eggClaimed -> getString(R.string.earn_done)
            EarnPointsStore.isEggLocked() -> getString(R.string.earn_egg_unlock_desc)
            eggPts > 0 -> getString(R.string.earn_egg_pending_format, eggPts)
            else -> getString(R.string.earn_task_egg_desc)
        }
        bindTaskRow(binding.rowEgg, if (eggClaimed) R.string.earn_done else R.string.earn_action_smash, !eggClaimed)

        // 宝箱数量徽章
        val remaining = 5 - EarnPointsStore.getChestPoints()
        // The remaining count is 5 minus opens used. The badge hides at zero, and its text is
        // clamped so it never shows a negative number.
        binding.btnChest.alpha = if (remaining <= 0) 0.4f else 1f
        binding.tvChestBadge.isVisible = remaining > 0
        binding.tvChestBadge.text = remaining.coerceAtLeast(0).toString()
    }

    override fun onResume() {
        super.onResume()
        // The balance is fetched again on every return to the screen, because other screens can
        // change it.
        lifecycleScope.launch {
            val bal = PointsRepository.getBalance()
            if (!ActivityUtils.isActivityAlive(this@EarnPointsActivity)) return@launch
            if (bal.ok) {
                _balance = bal.balance
                applyBalance(this@EarnPointsActivity, _balance)
                // 以服务器返回的签到状态为准
                if (bal.signedToday) {
                    EarnPointsStore.markSignedToday()
                    refreshTasks()
                }
            }
        }
        // Redraws right away from local state, before the network reply arrives.
        refreshTasks()

        // 游戏加速清算：离开满15秒才发放奖励
        if (_accelerating) {
            // The flag is cleared before any checks, so one trip to the tool screen is settled at
            // most once, whatever the outcome.
            _accelerating = false
            val startTime = _accelStartTime
            _accelStartTime = 0L
            // A start time of 0 means no onPause has run since the click; nothing is settled and
            // no toast is shown.
            if (startTime > 0L) {
                val duration = SystemClock.elapsedRealtime() - startTime
                // For example, leaving at 100000 ms and returning at 112000 gives 12000, which
                // shows the 15-second toast; returning at 116000 earns the award.
                if (duration >= 15_000L) {
                    val currentPts = EarnPointsStore.getAccelPoints()
                    // The daily cap is checked again, because the count may have changed while the
                    // user was away.
                    if (currentPts >= 5) return
                    lifecycleScope.launch {
                        val earnPts = 100
                        val result = PointsRepository.earn(earnPts, "accel_tool")
                        if (!ActivityUtils.isActivityAlive(this@EarnPointsActivity)) return@launch
                        if (result.ok) {
                            // The per-run key comes from the current count; with count 2 it is
                            // buildKey("accel_tool_2"). The counter is incremented only when that
                            // key was not already set.
                            val accelTaskKey0 = "tool_${EarnPointsStore.getAccelPoints()}"
                            val accelTaskKey = EarnPointsStore.buildKey("accel_${accelTaskKey0}")
                            val alreadyClaimed = mmkv?.decodeBool(accelTaskKey, false) == true
                            if (!alreadyClaimed) {
                                mmkv?.encode(accelTaskKey, true)
                                val countKey = EarnPointsStore.buildKey("accel")
                                mmkv?.encode(countKey, EarnPointsStore.getAccelPoints() + 1)
                            }
                            applyBalance(this@EarnPointsActivity, result.balance)
                            refreshTasks()
                            // The tag check keeps a second reward dialog from opening if one is
                            // already showing.
                            if (supportFragmentManager.findFragmentByTag("AccelRewardDialog") == null) {
                                val dialog = AccelRewardDialog.newInstance(earnPts)
                                dialog.show(supportFragmentManager, "AccelRewardDialog")
                            }
                        } else {
                            showToast(result.msg ?: getString(R.string.earn_toast_fail))
                        }
                    }
                } else {
                    showToast(getString(R.string.earn_accel_need_15s))
                }
            }
        }
    }

    /**
     * The balance is saved only after a real one has loaded, so the default 0 never replaces the
     * last stored balance.
     */
    override fun onPause() {
        // 仅当真实余额已加载时才保存到 MMKV
        if (_balanceLoaded) {
            mmkv?.encode("earn_pts_last_balance", _balance.coerceAtLeast(0))
        }
        super.onPause()
        // Only the first pause after the click stamps the time; later pauses keep the original
        // start.
        if (_accelerating && _accelStartTime == 0L) {
            _accelStartTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onDestroy() {
        // The same loaded-only guard as onPause, so the last real balance is stored even if no
        // pause follows.
        if (_balanceLoaded) {
            mmkv?.encode("earn_pts_last_balance", _balance.coerceAtLeast(0))
        }
        super.onDestroy()
    }

    /**
     * Shows a rewarded ad first. In its reward callback the amount is delta, or a random 50..100,
     * since nextInt's upper bound is exclusive. An ad failure only shows a toast and earns
     * nothing.
     */
    private fun showRewardedThenEarn(type: String, delta: Int?, onRewarded: () -> Unit) {
        RewardedAdHelper.show(
            activity = this,
            onRewarded = {
                val v = delta ?: Random.nextInt(50, 101)
                lifecycleScope.launch {
                    val result = PointsRepository.earn(v, type)
                    if (!ActivityUtils.isActivityAlive(this@EarnPointsActivity)) return@launch
                    if (result.ok) {
                        // The caller's bookkeeping runs before refreshTasks, so the redraw already
                        // sees the new claimed flag or count.
                        onRewarded()
                        applyBalance(this@EarnPointsActivity, result.balance)
                        refreshTasks()
                        showToast(getString(R.string.earn_toast_points_format, v))
                    } else {
                        showToast(result.msg ?: getString(R.string.earn_toast_fail))
                    }
                }
            },
            onFailed = {
                showToast(getString(R.string.feature_unlock_reward_fail))
            }
        )
    }

    private fun showToast(msg: String) {
        // A short toast shown in this activity's context.
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show()
    }
}

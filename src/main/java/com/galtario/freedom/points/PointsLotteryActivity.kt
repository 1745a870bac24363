/*
 * Runs a daily points lottery screen. It builds a grid of prize cells from
 * AppConfig.lotteryPrizes, picks a random cell for each draw, and uses a ValueAnimator to walk the
 * highlight around the grid before it lands on that cell. The spinning flag and the used-draw
 * count from EarnPointsStore together decide the draw button's state through refreshButtons.
 * Prizes of zero or less are settled locally. Positive prizes are credited through
 * PointsRepository, and only a successful credit counts the draw and shows the win dialog.
 */
package com.galtario.freedom.points

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.GridLayout
import android.widget.Toast

import androidx.core.animation.doOnEnd
import androidx.lifecycle.lifecycleScope

import com.google.android.libraries.vision.visionkit.pipeline.alt.AppConfig
import com.galtario.freedom.R
import app.binding.PointsLotteryBinding
import app.binding.LotteryPrizeItemBinding
import com.galtario.freedom.dialog.LotteryWinDialog
import com.galtario.freedom.ui.FreedomBaseActivity

import app.config.RemoteConfig

import app.earn.EarnPointsStore

import kotlinx.coroutines.launch

import app.common.MmkvHolder

import gdt.interstitial.ActivityUtils

/** 积分抽奖：每日最多抽 10 次。 */
class PointsLotteryActivity : FreedomBaseActivity<PointsLotteryBinding>(PointsLotteryBinding::inflate) {

    /**
     * Cell bindings in prize order, so a cell's list index equals its prize index; buildPrizeGrid
     * rebuilds this list and highlightSelected walks it.
     */
    private val prizeCells = mutableListOf<LotteryPrizeItemBinding>()
    /**
     * True from the start of a draw until its result is settled; while true, new draws are refused
     * and the button stays disabled.
     */
    private var spinning: Boolean = false
    /**
     * The current wheel animation, kept so that a new spin or onDestroy can cancel it.
     */
    private var animator: ValueAnimator? = null

    /** 抽奖状态、奖池与动画：供 [app.click.NavClickListener] 与 [LotteryAnimatorListener] 使用 */
    var isSpinning: Boolean
        get() = spinning
        set(value) { spinning = value }
    /**
     * Re-read from AppConfig on every access rather than captured once.
     */
    val prizes: IntArray get() = AppConfig.lotteryPrizes
    var spinAnimator: ValueAnimator?
        get() = animator
        set(value) { animator = value }

    fun refreshSpinEnabled() = refreshButtons()

    fun updateSpinHint(text: String) {
        mBinding.tvSpinHint.text = text
    }

    /** 记下服务器返回的最新余额（我的页、赚积分页读取的缓存） */
    fun updateBalance(balance: Int) {
        // A negative balance is stored as 0, and nothing is written when MmkvHolder.mmkv is null.
        MmkvHolder.mmkv?.encode("earn_pts_last_balance", balance.coerceAtLeast(0))
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PointsLotteryActivity::class.java))
        }
    }

    /**
     * The banner slot on this page follows the remote flag banner_lottery, which defaults to
     * false.
     */
    override fun isBannerSlotPage(): Boolean = RemoteConfig.getBoolean("banner_lottery", false)

    override fun initView() {
        mBinding.btnDraw.setOnClickListener { spin() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cells must exist before highlightSelected(-1) can style them; -1 matches no cell, so
        // every cell gets its unhighlighted look.
        buildPrizeGrid()
        highlightSelected(-1)
        refreshButtons()
    }

    private fun buildPrizeGrid() {
        mBinding.gridPrizes.removeAllViews()
        prizeCells.clear()
        val dp = resources.displayMetrics.density
        val cell = (96 * dp).toInt()
        val gap = (10 * dp).toInt()
        val inflater = LayoutInflater.from(this)

        // Cells are placed three per row, so index 4 goes to row 1, column 1. A width of 0 with
        // column weight 1 makes the three columns share the row width equally, the height is fixed
        // at 96dp, and each side gets half of the 10dp gap.
        AppConfig.lotteryPrizes.forEachIndexed { index, prize ->
            val item = LotteryPrizeItemBinding.inflate(inflater, mBinding.gridPrizes, false)
            val lp = GridLayout.LayoutParams().apply {
                width = 0
                height = cell
                columnSpec = GridLayout.spec(index % 3, 1f)
                rowSpec = GridLayout.spec(index / 3)
                setMargins(gap / 2, gap / 2, gap / 2, gap / 2)
            }
            item.root.layoutParams = lp
            // A prize of 0 or less marks a thank-you cell; highlightSelected applies the same test
            // to pick its colors.
            val empty = prize <= 0
            item.tvPrizeIcon.text = if (empty) "😢" else "🪙"
            item.tvPrize.text = if (empty) getString(R.string.earn_lottery_thanks)
            else getString(R.string.earn_lottery_prize_format, prize)
            item.root.tag = index
            prizeCells.add(item)
            mBinding.gridPrizes.addView(item.root)
        }
    }

    /**
     * Styles every cell in one pass: the selected index gets the highlight background, white text
     * and a 1.07 scale, and the others fall back to the empty or points style. An index outside
     * the grid, such as -1, clears the highlight, and a cell with no matching prize entry is
     * styled as empty.
     */
    fun highlightSelected(index: Int) {
        prizeCells.forEachIndexed { i, item ->
            val on = i == index
            val prize = AppConfig.lotteryPrizes.getOrElse(i) { 0 }
            val empty = prize <= 0
            item.root.setBackgroundResource(
                when {
                    on -> R.drawable.bg_earn_lottery_prize_on
                    empty -> R.drawable.bg_earn_lottery_prize
                    else -> R.drawable.bg_earn_lottery_prize_pts
                },
            )
            item.tvPrize.setTextColor(
                when {
                    on -> 0xFFFFFFFF.toInt()
                    empty -> 0xFF999999.toInt()
                    else -> resources.getColor(R.color.earn_accent_dark, theme)
                },
            )
            item.root.scaleX = if (on) 1.07f else 1f
            item.root.scaleY = if (on) 1.07f else 1f
        }
    }

    private fun refreshButtons() {
        // getLotteryPoints is treated as the number of draws already used, so 7 used shows 3 left;
        // the value can reach zero or go below it.
        val left = 10 - EarnPointsStore.getLotteryPoints()
        mBinding.tvRemain.text = getString(R.string.earn_lottery_remain_format, left)
        val enabled = left > 0 && !spinning
        mBinding.btnDraw.isEnabled = enabled
        mBinding.btnDraw.alpha = if (enabled) 1f else 0.5f
        // The order matters here: an exhausted count wins over the spinning label.
        when {
            left <= 0 -> mBinding.btnDraw.setText(R.string.earn_lottery_done)
            spinning -> mBinding.btnDraw.text = "…抽奖中…"
            else -> mBinding.btnDraw.setText(R.string.earn_action_draw)
        }
    }

    private fun spin() {
        // These checks are repeated here so that no draw starts during a spin or after the limit,
        // whatever state the button is in.
        if (spinning) return
        if (10 - EarnPointsStore.getLotteryPoints() <= 0) return
        // This is set before refreshButtons so the button switches to its disabled spinning label
        // at once.
        spinning = true
        mBinding.tvSpinHint.visibility = View.GONE
        refreshButtons()
        // The result is chosen up front, with every prize cell equally likely; the animation only
        // presents it.
        playWheel(AppConfig.lotteryPrizes.indices.random())
    }

    private fun playWheel(resultIndex: Int) {
        // Cancels any running wheel so that two animators never drive the highlight at the same
        // time.
        animator?.cancel()
        val total = AppConfig.lotteryPrizes.size
        var step = 0
        // Four full laps plus resultIndex + 1 steps; with 8 prizes and resultIndex 2, the value
        // runs from 0 to 35.
        val totalSteps = total * 4 + resultIndex + 1
        animator = ValueAnimator.ofInt(0, totalSteps).apply {
            duration = 2800L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                step = it.animatedValue as Int
                // The step wraps into a cell index, so step 19 with 8 cells highlights cell 3;
                // DecelerateInterpolator makes the highlight slow down toward the end.
                highlightSelected(step % total)
            }
            doOnEnd {
                // The result cell is highlighted explicitly so that the final highlight always
                // matches resultIndex, whatever the last animated step was.
                highlightSelected(resultIndex)
                settleWin(AppConfig.lotteryPrizes[resultIndex])
            }
            start()
        }
    }

    private fun settleWin(prize: Int) {
        if (prize <= 0) {
            // 谢谢参与：本地计一次抽奖，不请求加分
            MmkvHolder.mmkv?.encode(EarnPointsStore.buildKey("lottery"), EarnPointsStore.getLotteryPoints() + 1)
            spinning = false
            mBinding.tvSpinHint.visibility = View.GONE
            refreshButtons()
            Toast.makeText(this, R.string.earn_lottery_thanks_toast, Toast.LENGTH_SHORT).show()
            return
        }
        // Positive prizes go to the server, and spinning stays true while the request runs, which
        // keeps the button disabled.
        lifecycleScope.launch {
            val credit = PointsRepository.earn(prize, "lottery")
            // If the activity was destroyed while the credit was pending, neither the views nor
            // the count are touched.
            if (!ActivityUtils.isActivityAlive(this@PointsLotteryActivity)) return@launch

            spinning = false
            mBinding.tvSpinHint.visibility = View.GONE
            if (credit.ok) {
                // 记录今日已抽次数
                val key = EarnPointsStore.buildKey("lottery")
                val used = EarnPointsStore.getLotteryPoints() + 1
                MmkvHolder.mmkv?.encode(key, used)
                refreshButtons()
                val fm = supportFragmentManager
                // The tag lookup keeps a second win dialog from stacking on one that is already
                // showing.
                if (fm.findFragmentByTag("LotteryWinDialog") == null) {
                    LotteryWinDialog.newInstance(prize).show(fm, "LotteryWinDialog")
                }
            } else {
                // On failure the highlight is cleared and the count is left unchanged, so the
                // failed draw does not use up one of the allowed draws.
                highlightSelected(-1)
                refreshButtons()
                Toast.makeText(
                    this@PointsLotteryActivity,
                    credit.msg ?: getString(R.string.earn_toast_fail),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    override fun onDestroy() {
        // Stops the wheel so it no longer updates views once the activity is gone.
        animator?.cancel()
        super.onDestroy()
    }
}

/*
 * Runs a nine-egg mini game whose progress and locked state live in EarnPointsTaskStore and MMKV,
 * so the screen is rebuilt from storage in initData rather than held in memory. Taps normally
 * count rounds toward nine; while the board is locked, taps reveal cells from a stored
 * comma-separated board until three are open. The claim button either shows a rewarded ad to clear
 * the lock or credits the pending points through PointsRepository. After every change,
 * refreshRounds, refreshPending and updateClaimButton are called again so the labels and badges
 * match the store.
 */
package com.galtario.freedom.points

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.galtario.biz.ad.RewardedAdHelper
import com.galtario.freedom.R
import app.common.MmkvHolder
import com.galtario.freedom.ui.FreedomBaseActivity
import gdt.interstitial.ActivityUtils
import app.config.RemoteConfig
import app.binding.EggCellBinding
import app.binding.EggSmashBinding
import app.earn.EarnPointsStore as EarnPointsTaskStore
import app.earn.EggClickListener
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

/** Egg smash mini game: a 3x3 board of eggs; a locked board is unlocked with a rewarded ad, pending points are claimed via the button. */
class EggSmashActivity : FreedomBaseActivity<EggSmashBinding>(EggSmashBinding::inflate) {

    /**
     * Cell bindings in row-major order, so list index i is the same egg index passed to
     * EggClickListener and used as the position in the stored reveal board.
     */
    val eggViews = mutableListOf<EggCellBinding>()
    /**
     * Set once three result cells are visible on a locked board; while true, onEggClick ignores
     * every tap.
     */
    var unlockPending = false
    /**
     * True while the board is locked, which switches onEggClick from counting rounds to revealing
     * stored cells.
     */
    var revealPending = false
    /**
     * Guards against a second earn request while one is in flight; it is cleared when the
     * coroutine finishes, whether or not the earn succeeded.
     */
    private var claiming = false
    val handler = Handler(Looper.getMainLooper())
    /**
     * Clears both flags and the stored board before redrawing, so the next tap counts a new round
     * instead of revealing.
     */
    val refreshTask = Runnable {
        // 砸蛋结果展示 2 秒后复位棋盘，允许继续砸下一个蛋
        revealPending = false
        unlockPending = false
        EarnPointsTaskStore.clearEggReveal()
        resetEggs()
        updateClaimButton()
    }

    override fun initView() {
        mBinding.btnClaim.setOnClickListener { onClaimClick() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        EarnPointsTaskStore.getEggMines()
        // Clearing the grid and the list first keeps a repeated initData from adding a second set
        // of nine cells.
        mBinding.gridEggs.removeAllViews()
        eggViews.clear()
        val d = resources.displayMetrics.density
        // Each cell is 108 dp tall; the width is 0 with a column weight of 1, so the three columns
        // share the grid width equally.
        val eggCell = (108 * d).toInt()
        repeat(9) { idx ->
            val cell = EggCellBinding.inflate(LayoutInflater.from(this), mBinding.gridEggs, false)
            val lp = GridLayout.LayoutParams().apply {
                width = 0
                height = eggCell
                // For example, idx 5 lands in column 5 % 3 = 2 and row 5 / 3 = 1.
                columnSpec = GridLayout.spec(idx % 3, 1f)
                rowSpec = GridLayout.spec(idx / 3)
                setMargins(6, 6, 6, 6)
            }
            cell.root.layoutParams = lp
            cell.root.setOnClickListener(EggClickListener(this, idx))
            eggViews.add(cell)
            mBinding.gridEggs.addView(cell.root)
        }
        renderRoundBadges()
        refreshRounds()
        if (EarnPointsTaskStore.isEggLocked()) {
            revealPending = true
            EarnPointsTaskStore.migrateEggData()
            val revealKey = EarnPointsTaskStore.buildKey("egg_reveal")
            val revealSaved = MmkvHolder.mmkv?.decodeString(revealKey, "").orEmpty()
            // A stored value such as "12,0,45,..." is split on commas; a non-number becomes 0, and
            // a count other than nine makes the value null, so a new board is generated.
            val revealed = if (revealSaved.isNotBlank()) {
                val p = revealSaved.split(',')
                if (p.size == 9) IntArray(9) { p[it].toIntOrNull() ?: 0 } else null
            } else null
            if (revealed != null) {
                showRevealed(revealed)
            } else {
                // Forces cell 0 to zero (won = true) and stores and shows a random board.
                generateBoard(0, 0, true)
            }
        } else {
            EarnPointsTaskStore.clearEggReveal()
            resetEggs()
        }
        refreshPending()
        updateClaimButton()
    }

    private fun onClaimClick() {
        // The checks run in a fixed order: a claimed task does nothing, a locked board goes to the
        // ad, and only after those are the count and the points checked.
        if (EarnPointsTaskStore.isEggClaimed()) return
        if (EarnPointsTaskStore.isEggLocked()) {
            RewardedAdHelper.show(this, {
                // On ad success the lock is cleared directly in MMKV and the reveal state is
                // dropped, so the next taps count rounds again.
                MmkvHolder.mmkv?.encode(EarnPointsTaskStore.buildKey("egg_lock"), false)
                EarnPointsTaskStore.clearEggReveal()
                // Removing the queued reset keeps refreshTask from running again on a board the ad
                // has just reset.
                handler.removeCallbacks(refreshTask)
                resetEggs()
                revealPending = false
                unlockPending = false
                updateClaimButton()
                val msg = if (EarnPointsTaskStore.canClaimEgg())
                    getString(R.string.earn_egg_unlocked_claim)
                else
                    getString(R.string.earn_egg_unlocked)
                showToast(msg)
            }, {
                showToast(getString(R.string.feature_unlock_reward_fail))
            })
            return
        }
        if (!EarnPointsTaskStore.canClaimEgg()) {
            // The hint is shown only when fewer than nine rounds are counted; otherwise the click
            // is ignored without feedback.
            if (EarnPointsTaskStore.getEggCount() < 9) {
                showToast(getString(R.string.earn_egg_need_nine))
            }
            return
        }
        val pending = EarnPointsTaskStore.getEggPoints()
        if (pending <= 0) {
            // With zero pending points the round is reset locally and no earn request is sent.
            EarnPointsTaskStore.resetEggRound()
            refreshPending()
            updateClaimButton()
            showToast(getString(R.string.earn_egg_no_points))
            return
        }
        if (claiming) return
        claiming = true
        lifecycleScope.launch {
            // The round is reset only after a successful earn, so on failure the pending points
            // stay claimable; leaving the page does not cancel the earn or the reset.
            val result = withContext(NonCancellable) {
                PointsRepository.earn(pending, "egg").also { if (it.ok) EarnPointsTaskStore.resetEggRound() }
            }
            claiming = false
            // The earn runs to completion even after the page closes, so views are touched only if
            // the activity is still alive.
            if (!ActivityUtils.isActivityAlive(this@EggSmashActivity)) return@launch
            if (result.ok) {
                refreshPending()
                updateClaimButton()
                showToast(getString(R.string.earn_toast_points_format, pending))
            } else {
                showToast(result.msg ?: getString(R.string.earn_toast_fail))
            }
        }
    }

    private fun onEggClick(index: Int) {
        if (EarnPointsTaskStore.isEggClaimed()) return
        val cell = eggViews[index]
        // A cell already showing its result is not revealed a second time.
        if (cell.layoutResult.visibility == View.VISIBLE) return
        if (unlockPending) return

        if (!revealPending) {
            // An unlocked tap only adds a round to the store; the animation then shows the egg
            // again, so no result is kept on the cell.
            EarnPointsTaskStore.addEggMine()
            refreshRounds()
            refreshPending()
            updateClaimButton()

            cell.tvHammer.visibility = View.VISIBLE
            // The egg shrinks to 92% over 80 ms and then grows back, while the hammer swings from
            // -24 to 18 degrees over 100 ms and is hidden at the end.
            cell.tvEgg.animate().scaleX(0.92f).scaleY(0.92f).setDuration(80).withEndAction {
                cell.tvEgg.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
            }.start()
            cell.tvHammer.rotation = -24f
            cell.tvHammer.animate().rotation(18f).setDuration(100).withEndAction {
                cell.tvHammer.rotation = 0f
                cell.tvHammer.visibility = View.GONE
                cell.tvEgg.visibility = View.VISIBLE
            }.start()
            return
        }

        val revealKey = EarnPointsTaskStore.buildKey("egg_reveal")
        val saved = MmkvHolder.mmkv?.decodeString(revealKey, "").orEmpty()
        val revealed = if (saved.isNotBlank()) {
            val parts = saved.split(',')
            if (parts.size == 9) IntArray(9) { parts[it].toIntOrNull() ?: 0 } else null
        } else null
        // With no valid stored board, or an index past its end, the cell shows as a mine.
        val win = revealed?.getOrElse(index) { 0 } ?: 0

        cell.tvEgg.visibility = View.GONE
        cell.tvHammer.visibility = View.GONE
        cell.layoutResult.visibility = View.VISIBLE
        if (win <= 0) {
            cell.tvMine.visibility = View.VISIBLE
            cell.layoutCoin.visibility = View.GONE
            cell.tvPoints.setTextColor(resources.getColor(R.color.earn_mine, theme))
            cell.tvPoints.text = getString(R.string.earn_egg_mine)
        } else {
            cell.tvMine.visibility = View.GONE
            cell.layoutCoin.visibility = View.VISIBLE
            cell.tvPoints.setTextColor(resources.getColor(R.color.earn_accent_dark, theme))
            cell.tvPoints.text = "+$win"
        }

        var newlyFound = 0
        // Counts every open cell on the board, not only this tap; for example, a third reveal
        // makes shown = 3, sets unlockPending and puts 3 into the hint text.
        var shown = 0
        for (cell in eggViews) {
            if (cell.layoutResult.visibility == View.VISIBLE) shown++
        }
        if (shown >= 3) {
            unlockPending = true
            newlyFound = shown
        } else {
            newlyFound = 0
            unlockPending = false
        }
        refreshRounds()
        refreshPending()
        updateClaimButton()

        if (unlockPending) {
            val msg = getString(R.string.earn_egg_unlock_hint, newlyFound)
            showToast(msg)
        }
    }

    /**
     * Opens all nine cells at once; a value of 0 or less shows the mine label and a positive value
     * shows "+value" with the coin.
     */
    fun showRevealed(board: IntArray) {
        eggViews.forEachIndexed { idx, cell ->
            val win = board.getOrElse(idx) { 0 }
            cell.tvEgg.visibility = View.GONE
            cell.tvHammer.visibility = View.GONE
            cell.layoutResult.visibility = View.VISIBLE
            if (win <= 0) {
                cell.tvMine.visibility = View.VISIBLE
                cell.layoutCoin.visibility = View.GONE
                cell.tvPoints.setTextColor(resources.getColor(R.color.earn_mine, theme))
                cell.tvPoints.text = getString(R.string.earn_egg_mine)
            } else {
                cell.tvMine.visibility = View.GONE
                cell.layoutCoin.visibility = View.VISIBLE
                cell.tvPoints.setTextColor(resources.getColor(R.color.earn_accent_dark, theme))
                cell.tvPoints.text = "+$win"
            }
        }
    }

    /**
     * Returns every cell to the unbroken egg and resets the hammer angle so the next swing starts
     * from 0.
     */
    fun resetEggs() {
        eggViews.forEach { cell ->
            cell.tvEgg.visibility = View.VISIBLE
            cell.tvHammer.visibility = View.GONE
            cell.layoutResult.visibility = View.GONE
            cell.tvHammer.rotation = 0f
        }
    }

    /**
     * The cell at index resetMines gets 0 if won, otherwise resetPoints; each other cell is 0 with
     * chance 0.28, or a value from 10 to 60, since nextInt's upper bound 61 is excluded. An index
     * outside 0..8 forces no cell.
     */
    fun generateBoard(resetMines: Int, resetPoints: Int, won: Boolean) {
        val board = IntArray(9) { 0 }
        for (i in 0 until 9) {
            board[i] = if (i == resetMines) {
                if (won) 0 else resetPoints
            } else {
                if (kotlin.random.Random.nextFloat() < 0.28f) 0
                else kotlin.random.Random.nextInt(10, 61)
            }
        }
        val key = EarnPointsTaskStore.buildKey("egg_reveal")
        val packed = board.joinToString(",")
        // Stored as "v0,v1,...,v8", the same format that initData and onEggClick parse back.
        MmkvHolder.mmkv?.encode(key, packed)
        showRevealed(board)
    }

    fun updateClaimButton() {
        mBinding.btnClaim.visibility = View.VISIBLE
        // The branches are checked in priority order, so a claimed task shows done even if the
        // lock or points flags are also set.
        when {
            EarnPointsTaskStore.isEggClaimed() -> {
                mBinding.btnClaim.isEnabled = false
                mBinding.btnClaim.alpha = 0.5f
                mBinding.btnClaim.setText(R.string.earn_done)
            }
            EarnPointsTaskStore.isEggLocked() -> {
                mBinding.btnClaim.isEnabled = true
                mBinding.btnClaim.alpha = 1f
                // Once nine rounds are counted, the locked button uses the unlock-and-claim label
                // instead of the plain unlock label.
                val btnRes = if (EarnPointsTaskStore.getEggCount() >= 9)
                    R.string.earn_egg_unlock_claim_btn else R.string.earn_egg_unlock_btn
                mBinding.btnClaim.setText(btnRes)
            }
            EarnPointsTaskStore.canClaimEgg() -> {
                mBinding.btnClaim.isEnabled = true
                mBinding.btnClaim.alpha = 1f
                mBinding.btnClaim.text = getString(R.string.earn_egg_claim_with_pts, EarnPointsTaskStore.getEggPoints())
            }
            else -> {
                EarnPointsTaskStore.migrateEggData()
                val lastKey = EarnPointsTaskStore.buildKey("egg_last")
                val lastPts = MmkvHolder.mmkv!!.decodeInt(lastKey, 0)
                // A positive stored last result shows a disabled congratulations label; otherwise
                // it shows the disabled try tip.
                if (lastPts > 0) {
                    mBinding.btnClaim.isEnabled = false
                    mBinding.btnClaim.alpha = 0.85f
                    EarnPointsTaskStore.migrateEggData()
                    val congratsPts = MmkvHolder.mmkv!!.decodeInt(EarnPointsTaskStore.buildKey("egg_last"), 0)
                    mBinding.btnClaim.text = getString(R.string.earn_egg_congrats_format, congratsPts)
                } else {
                    mBinding.btnClaim.isEnabled = false
                    mBinding.btnClaim.alpha = 0.85f
                    mBinding.btnClaim.text = getString(R.string.earn_egg_try_tip, 10000)
                }
            }
        }
    }

    fun refreshPending() {
        // Also redraws the round counter and badges through refreshRounds.
        mBinding.tvPending.text = getString(R.string.earn_egg_pending_format, EarnPointsTaskStore.getEggPoints())
        refreshRounds()
    }

    fun refreshRounds() {
        val total = EarnPointsTaskStore.getEggCount()
        mBinding.tvEggRounds.text = getString(R.string.earn_egg_rounds_format, total)
        renderRoundBadges()
    }

    /**
     * Rebuilds the row from scratch on each call; for example, with four rounds, marks 0 to 3 are
     * 16 dp wide with the badge background and marks 4 to 8 are 8 dp wide chips.
     */
    fun renderRoundBadges() {
        val row = mBinding.layoutEggProgress
        row.removeAllViews()
        val d = resources.displayMetrics.density
        val total = EarnPointsTaskStore.getEggCount()
        repeat(9) { idx ->
            val mark = View(this)
            val lit = idx < total
            val width = if (lit) (16 * d).toInt() else (8 * d).toInt()
            val margin = (6 * d).toInt()
            mark.layoutParams = LinearLayout.LayoutParams(width, (6 * d).toInt()).apply {
                // Only marks after the first get a 6 dp start margin, so the row has no leading
                // gap.
                if (idx > 0) marginStart = margin
            }
            mark.setBackgroundResource(if (lit) R.drawable.bg_earn_badge else R.drawable.bg_earn_chip)
            row.addView(mark)
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The banner slot on this page follows the remote config flag "banner_egg" and is off when the
     * flag is absent.
     */
    override fun isBannerSlotPage(): Boolean = RemoteConfig.getBoolean("banner_egg", false)

    override fun onDestroy() {
        // Removing the task before destruction stops refreshTask from touching the binding after
        // the page is gone.
        handler.removeCallbacks(refreshTask)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EggSmashActivity::class.java))
        }
    }
}

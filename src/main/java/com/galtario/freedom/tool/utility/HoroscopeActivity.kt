/*
 * Shows a grid of zodiac signs and loads the selected sign's daily fortune into a result card. The
 * grid is built in rows of three, and each label's position is recorded in signViews so that
 * selection styling and click indices line up. selectSign stores the index, restyles the grid and
 * cancels any load still running. It then starts a coroutine on the main-thread scope that fetches
 * the page and fills the card, or shows an error text and a toast. The scope and job belong to the
 * activity and are cancelled in onDestroy.
 */
package com.galtario.freedom.tool.utility

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.calculator.HoroscopeClickListener
import app.calculator.ZodiacTable

import kotlinx.coroutines.SupervisorJob
import com.galtario.freedom.R
import app.binding.HoroscopeBinding
import app.binding.HoroscopeFortuneItemBinding
import com.galtario.freedom.tool.ToolBaseActivity
import com.galtario.kit.ext.CoroutineViewUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HoroscopeActivity : ToolBaseActivity<HoroscopeBinding>(HoroscopeBinding::inflate) {
    /**
     * Dispatchers.Main.immediate lets the view updates inside launched blocks touch views
     * directly, and SupervisorJob keeps one failed child from cancelling the scope.
     */
    private val scope = CoroutineViewUtils.newScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds the current fortune load so that a new selection or destroy can cancel it.
     */
    private var job: Job? = null
    private var selectedIndex = 0
    /**
     * Kept in the same order as ZodiacTable.signs, so a list index equals a sign index.
     */
    private val signViews = mutableListOf<TextView>()

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, HoroscopeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // Clearing both the grid and the list keeps a repeated initView from duplicating labels or
        // leaving stale entries.
        mBinding.signGrid.removeAllViews()
        signViews.clear()
        ZodiacTable.signs.chunked(3).forEachIndexed { rowIndex, row ->
            val rowView = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                // Only rows after the first get a top margin, so the first row sits flush at the
                // top.
                if (rowIndex > 0) {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply { topMargin = spacing }
                }
            }
            row.forEachIndexed { colIndex, sign ->
                val index = rowIndex * 3 + colIndex
                val label = TextView(this).apply {
                    text = "${sign.name}\n${sign.dateRange}"
                    gravity = Gravity.CENTER
                    textSize = 12f
                    setPadding(0, spacing, 0, spacing)
                    // A width of 0 with weight 1 splits each row's width equally among its labels.
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                        if (colIndex > 0) {
                            leftMargin = spacing
                        }
                    }
                    // The listener receives the same flattened index that selectSign uses to look
                    // up ZodiacTable.signs.
                    setOnClickListener(HoroscopeClickListener(this@HoroscopeActivity, index))
                }
                signViews += label
                rowView.addView(label)
            }
            mBinding.signGrid.addView(rowView)
        }
        // Applies styling right after the labels exist, using the current selectedIndex (0 at
        // start).
        updateSignStyles()
    }

    override fun initListener() {
        // Loads the first sign's fortune as the initial screen.
        selectSign(0)
    }

    /**
     * Converts 8dp to pixels on every read; for example, density 2.75 gives 22 px.
     */
    private val spacing: Int
        get() = (8 * resources.displayMetrics.density).toInt()

    /**
     * The index must be valid for ZodiacTable.signs, or the lookup below throws before any load
     * starts.
     */
    fun selectSign(index: Int) {
        selectedIndex = index
        updateSignStyles()
        val sign = ZodiacTable.signs[index]
        // Cancelling the previous load keeps a slower earlier response from filling the card after
        // a newer selection.
        job?.cancel()
        mBinding.loading.isVisible = true
        // Invisible rather than gone, so the card keeps its layout space while loading.
        mBinding.resultCard.isInvisible = true
        job = scope.launch {
            try {
                val page = HoroscopeApi.fetch(sign.name)
                mBinding.tvSignTitle.text = "${page.sign}座今日运势"
                // Blank fields are dropped, so only the present parts are joined; for example, a
                // page with only a colour and a number yields two entries separated by the dot.
                val luckList = listOfNotNull(
                    page.luckyColor.takeIf { it.isNotBlank() }?.let { "幸运色 $it" },
                    page.luckyNumber.takeIf { it.isNotBlank() }?.let { "幸运数字 $it" },
                    page.fitting.takeIf { it.isNotBlank() }?.let { "宜 $it" },
                    page.avoid.takeIf { it.isNotBlank() }?.let { "忌 $it" },
                )
                mBinding.tvLuck.text = luckList.joinToString("  ·  ")
                // The old fortune rows are removed before inflating new ones, so rows from a
                // previous sign never stay.
                mBinding.fortuneContainer.removeAllViews()
                page.items.forEach { item ->
                    val itemBinding = HoroscopeFortuneItemBinding.inflate(
                        LayoutInflater.from(this@HoroscopeActivity),
                        mBinding.fortuneContainer,
                        false,
                    )
                    itemBinding.tvTitle.text = item.title
                    itemBinding.tvIndex.text = item.index
                    itemBinding.tvDesc.text = item.desc
                    mBinding.fortuneContainer.addView(itemBinding.root)
                }
                mBinding.resultCard.isInvisible = false
            } catch (e: Exception) {
                // On failure the card is still shown, with the sign name and an inline error text
                // in place of the fortune rows.
                mBinding.resultCard.isInvisible = false
                mBinding.tvSignTitle.text = "${sign.name}座"
                mBinding.tvLuck.text = ""
                mBinding.fortuneContainer.removeAllViews()
                val tip = TextView(this@HoroscopeActivity).apply {
                    text = "加载失败：${e.message ?: "未知错误"}"
                    setTextColor(Color.parseColor("#999999"))
                    textSize = 13f
                }
                mBinding.fortuneContainer.addView(tip)
                Toast.makeText(this@HoroscopeActivity, "加载失败", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs on both success and failure, so the loading indicator is always hidden when
                // this job ends.
                mBinding.loading.isVisible = false
            }
        }
    }

    private fun updateSignStyles() {
        signViews.forEachIndexed { index, view ->
            val selected = index == selectedIndex
            // The selected label alone gets the selected background and white text; every other
            // label gets the normal style.
            view.setBackgroundResource(if (selected) R.drawable.bg_translate_type_selected else R.drawable.bg_translate_type_normal)
            view.setTextColor(if (selected) Color.WHITE else Color.parseColor("#666666"))
        }
    }

    override fun onDestroy() {
        // The current job and then the whole scope are cancelled before the base teardown, so no
        // load updates views after destroy.
        job?.cancel()
        CoroutineViewUtils.cancelScope(scope)
        super.onDestroy()
    }
}

/*
 * Shows four text cards filled from CopyApi, one per CopyType, each with reload and copy buttons.
 * initListener starts all four loads, and each refresh button reruns loadType for its type.
 * loadType records each coroutine in loadJobs so a new load cancels the pending one, and it stores
 * fetched text in loadedTexts. copyToClipboard reads that map, not the TextView, and onDestroy
 * cancels the jobs and the scope.
 */
package com.galtario.freedom.tool.copy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.binding.CopyFeedBinding
import com.galtario.freedom.tool.ToolBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CopyFeedActivity : ToolBaseActivity<CopyFeedBinding>(CopyFeedBinding::inflate) {

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, CopyFeedActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Main-thread scope for the loaders, cancelled in onDestroy
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds at most one load per type; each loadType call replaces the entry.
     */
    private val loadJobs = mutableMapOf<CopyType, Job>()
    /**
     * Holds the last fetched text per type; a missing key and an empty string both mean nothing to
     * copy.
     */
    private val loadedTexts = mutableMapOf<CopyType, String>()

    override fun initView() {
        binding.btnRefreshAdvice.setOnClickListener { loadType(CopyType.ADVICE) }
        binding.btnRefreshShenhuifu.setOnClickListener { loadType(CopyType.SHENHUIFU) }
        binding.btnRefreshDaily.setOnClickListener { loadType(CopyType.DAILY) }
        binding.btnRefreshEnergy.setOnClickListener { loadType(CopyType.ENERGY) }

        binding.btnCopyAdvice.setOnClickListener { copyToClipboard(CopyType.ADVICE) }
        binding.btnCopyShenhuifu.setOnClickListener { copyToClipboard(CopyType.SHENHUIFU) }
        binding.btnCopyDaily.setOnClickListener { copyToClipboard(CopyType.DAILY) }
        binding.btnCopyEnergy.setOnClickListener { copyToClipboard(CopyType.ENERGY) }


    }

    override fun initListener() {
        // These calls run on the main thread, so each launch on the immediate dispatcher starts
        // its fetch at once.
        loadType(CopyType.ADVICE)
        loadType(CopyType.SHENHUIFU)
        loadType(CopyType.DAILY)
        loadType(CopyType.ENERGY)
    }

    fun copyToClipboard(type: CopyType) {
        // Reads the cached text, so a card that is still loading or has failed gives a blank value
        // and only the toast is shown.
        val safeText = loadedTexts[type] ?: ""
        if (safeText.isBlank()) {
            Toast.makeText(this, "暂无内容可复制", Toast.LENGTH_SHORT).show()
            return
        }
        val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The type's label becomes the clip's description label.
        manager.setPrimaryClip(ClipData.newPlainText(type.label, safeText))
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
    }

    fun loadType(type: CopyType) {
        // Cancels any earlier load of this type before the new one starts.
        loadJobs[type]?.cancel()
        val card: View
        val textView: TextView
        val progressBar: ProgressBar
        when (type) {
            CopyType.ADVICE -> {
                card = binding.cardAdvice
                textView = binding.tvAdvice
                progressBar = binding.loadingAdvice
            }
            CopyType.SHENHUIFU -> {
                card = binding.cardShenhuifu
                textView = binding.tvShenhuifu
                progressBar = binding.loadingShenhuifu
            }
            CopyType.DAILY -> {
                card = binding.cardDaily
                textView = binding.tvDaily
                progressBar = binding.loadingDaily
            }
            CopyType.ENERGY -> {
                card = binding.cardEnergy
                textView = binding.tvEnergy
                progressBar = binding.loadingEnergy
            }
            // HISTORY has no card, so calling loadType with it throws IllegalStateException.
            CopyType.HISTORY -> error("不支持")
        }
        // Shows the card again in case an earlier failure hid it, and dims the old text until the
        // load ends.
        card.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        textView.alpha = 0.35f

        loadJobs[type] = scope.launch {
            try {
                val data = CopyApi.fetchText(type)
                loadedTexts[type] = data.text
                textView.text = data.text
                card.visibility = View.VISIBLE
            } catch (e: Exception) {
                // On any exception the cached text is cleared and the card hidden, so a copy then
                // reports no content.
                loadedTexts[type] = ""
                textView.text = ""
                card.visibility = View.GONE
            } finally {
                // Runs on success, failure and cancellation, hiding the progress bar and restoring
                // full text opacity.
                progressBar.visibility = View.GONE
                textView.alpha = 1f
            }
        }
    }

    override fun onDestroy() {
        loadJobs.values.forEach { it.cancel() }
        scope.cancel()
        super.onDestroy()
    }
}

/*
 * Shows two independently loaded text cards, love and gongyu, each with a refresh button and a
 * copy button. initListener starts both loads. Each card keeps its own Job, so a refresh cancels
 * the request still in flight. Fetched text is cached in loveText or gongyuText for the copy
 * buttons. A failed load clears that text and hides its card, and onDestroy cancels both jobs.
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
import androidx.lifecycle.lifecycleScope
import app.binding.LoveCopyBinding
import com.galtario.freedom.tool.ToolBaseActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 后端按 key 拉取文案，无本地默认值；加载失败时隐藏对应卡片。 */
class LoveCopyActivity : ToolBaseActivity<LoveCopyBinding>(LoveCopyBinding::inflate) {

    /**
     * The card's request in flight, cancelled before a refresh starts a new one.
     */
    private var loveJob: Job? = null
    private var gongyuJob: Job? = null
    /**
     * Last loaded text. It is empty before the first load and after a failure.
     */
    var loveText: String = ""
        private set
    var gongyuText: String = ""
        private set

    override fun initView() {
        mBinding.btnRefreshLove.setOnClickListener { loadLove() }
        mBinding.btnCopyLove.setOnClickListener { copyText("love", loveText) }
        mBinding.btnRefreshGongyu.setOnClickListener { loadGongyu() }
        mBinding.btnCopyGongyu.setOnClickListener { copyText("gongyu", gongyuText) }
    }

    override fun initListener() {
        loadLove()
        loadGongyu()
    }

    fun copyText(label: String, text: String) {
        // Blank covers both the not-yet-loaded case and the failed case.
        if (text.isBlank()) {
            Toast.makeText(this, "暂无内容可复制", Toast.LENGTH_SHORT).show()
            return
        }
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
    }

    private fun loadLove() {
        loveJob?.cancel()
        // Shown before loading so that a refresh can bring back a card hidden by an earlier
        // failure.
        mBinding.cardLove.visibility = View.VISIBLE
        setLoading(mBinding.loadingLove, mBinding.tvLove, true)
        loveJob = lifecycleScope.launch {
            try {
                // The fetch runs on IO, and the results are applied back on the lifecycle scope's
                // main dispatcher.
                val result = withContext(Dispatchers.IO) { CopyApi.fetchLove() }
                loveText = result.text
                mBinding.tvLove.text = loveText
                mBinding.cardLove.visibility = View.VISIBLE
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                loveText = ""
                mBinding.tvLove.text = ""
                mBinding.cardLove.visibility = View.GONE
            } finally {
                // Skipped when cancelled, because the replacing job has already turned its own
                // spinner on.
                if (isActive) setLoading(mBinding.loadingLove, mBinding.tvLove, false)
            }
        }
    }

    fun loadGongyu() {
        gongyuJob?.cancel()
        mBinding.cardGongyu.visibility = View.VISIBLE
        setLoading(mBinding.loadingGongyu, mBinding.tvGongyu, true)
        gongyuJob = lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { CopyApi.fetchGongyu() }
                gongyuText = result.text
                mBinding.tvGongyu.text = gongyuText
                mBinding.cardGongyu.visibility = View.VISIBLE
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                gongyuText = ""
                mBinding.tvGongyu.text = ""
                mBinding.cardGongyu.visibility = View.GONE
            } finally {
                if (isActive) setLoading(mBinding.loadingGongyu, mBinding.tvGongyu, false)
            }
        }
    }

    private fun setLoading(loading: ProgressBar, view: TextView, loadingVisible: Boolean) {
        loading.visibility = if (loadingVisible) View.VISIBLE else View.GONE
        // Old text stays readable but dimmed during a refresh.
        view.alpha = if (loadingVisible) 0.4f else 1f
    }

    override fun onDestroy() {
        loveJob?.cancel()
        gongyuJob?.cancel()
        super.onDestroy()
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, LoveCopyActivity::class.java))
        }
    }
}

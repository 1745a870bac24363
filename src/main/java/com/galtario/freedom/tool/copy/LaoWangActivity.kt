package com.galtario.freedom.tool.copy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.LaoWangBinding
import app.capture.FloatMenuClickListener
import com.galtario.freedom.tool.ToolBaseActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 隔壁老王：后端按 key "saohua" 拉取一条文案，可换一条、可复制。 */
class LaoWangActivity : ToolBaseActivity<LaoWangBinding>(LaoWangBinding::inflate) {

    private var loadJob: Job? = null
    private var contentText: String = ""

    override fun initView() {
        mBinding.refreshButton.setOnClickListener(FloatMenuClickListener(this, 5))
        mBinding.copyButton.setOnClickListener { copyText() }
    }

    override fun initListener() {
        loadContent()
    }

    fun loadContent() {
        loadJob?.cancel()
        mBinding.loadingBar.visibility = View.VISIBLE
        mBinding.contentText.alpha = 0.4f
        loadJob = lifecycleScope.launch {
            try {
                contentText = withContext(Dispatchers.IO) { CopyApi.fetchLaoWang() }
                mBinding.contentText.text = contentText
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                contentText = ""
                mBinding.contentText.text = ""
                Toast.makeText(this@LaoWangActivity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            } finally {
                if (isActive) {
                    mBinding.loadingBar.visibility = View.GONE
                    mBinding.contentText.alpha = 1f
                }
            }
        }
    }

    private fun copyText() {
        if (contentText.isBlank()) {
            Toast.makeText(this, "暂无内容可复制", Toast.LENGTH_SHORT).show()
            return
        }
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("laowang", contentText))
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, LaoWangActivity::class.java))
        }
    }
}

/*
 * Lets the user type text or a link, shows a link or text label while they type, and on tap asks
 * QrCodeApi for a QR bitmap, then displays it. Every edit goes through updateTypeLabel. The
 * generate button runs generate, which starts one coroutine in the activity's scope and keeps it
 * in generateJob so the next tap cancels it. After a link result the trimmed input is kept in
 * lastLinkText, which the open-link button turns into a view intent. onDestroy cancels the job and
 * the scope.
 */
package com.galtario.freedom.tool.qr

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.isVisible
import com.galtario.freedom.R
import app.binding.ActivityQrCodeBinding
import com.galtario.freedom.tool.ToolBaseActivity
import com.galtario.kit.ext.CoroutineViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class QrCodeActivity : ToolBaseActivity<ActivityQrCodeBinding>(ActivityQrCodeBinding::inflate) {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, QrCodeActivity::class.java))
        }
    }

    /**
     * Main.immediate runs the launched body on the main thread, so binding updates after create
     * returns happen on the UI thread; SupervisorJob keeps one failed child from cancelling the
     * whole scope.
     */
    private val scope = CoroutineViewUtils.newScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var generateJob: Job? = null
    /**
     * Non-null only after the latest successful generation produced a link; the open-link button
     * reads it.
     */
    var lastLinkText: String? = null
        private set

    override fun initView() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateTypeLabel(s?.toString().orEmpty())
            }
        })

        binding.btnGenerate.setOnClickListener {
            generate()
        }

        binding.btnOpenLink.setOnClickListener {
            val link = lastLinkText?.trim().orEmpty()
            // Null or blank means no link result is held, so the tap does nothing.
            if (link.isEmpty()) return@setOnClickListener
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Labels whatever the field already holds, without waiting for an edit.
        updateTypeLabel(binding.etContent.text?.toString().orEmpty())
    }

    private fun generate() {
        // Trimmed, so input made only of whitespace gets the toast and sends no request.
        val content = binding.etContent.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入文字或链接", Toast.LENGTH_SHORT).show()
            return
        }
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.etContent.windowToken, 0)

        generateJob?.cancel()
        // The finally block restores this loading state whether generation succeeds or fails.
        binding.loading.isVisible = true
        binding.btnGenerate.isEnabled = false
        binding.btnOpenLink.isVisible = false
        binding.tvResultTip.text = "生成中..."

        generateJob = scope.launch {
            try {
                // create switches to the IO dispatcher, so this suspends without blocking the main
                // thread, and it decides the type from the same content.
                val (type, bitmap) = QrCodeApi.create(content)
                binding.ivQr.setImageBitmap(bitmap)
                if (type == QrContentType.LINK) {
                    // Stores the trimmed input, not anything from the response, so the button
                    // opens exactly what was typed.
                    lastLinkText = content
                    binding.tvResultTitle.text = "链接二维码"
                    binding.tvResultTip.text = "已用 raw 图片流生成，可打开原链接"
                    binding.btnOpenLink.isVisible = true
                } else {
                    lastLinkText = null
                    binding.tvResultTitle.text = "文本二维码"
                    binding.tvResultTip.text = "已用 JSON(base64) 解析生成"
                    binding.btnOpenLink.isVisible = false
                }
            } catch (e: Exception) {
                // Any exception from create, such as an HTTP status or decode failure, clears the
                // old image and shows the message.
                binding.ivQr.setImageDrawable(null)
                binding.tvResultTip.text = "生成失败：${e.message}"
                Toast.makeText(this@QrCodeActivity, e.message ?: "生成失败", Toast.LENGTH_SHORT).show()
            } finally {
                binding.loading.isVisible = false
                binding.btnGenerate.isEnabled = true
            }
        }
    }

    private fun updateTypeLabel(content: String) {
        // detectContentType yields only LINK or TEXT, so this when covers every case.
        when (QrCodeApi.detectContentType(content)) {
            QrContentType.LINK -> {
                binding.tvContentType.text = "链接"
                binding.tvContentType.setBackgroundResource(R.drawable.bg_hot_label_re)
                binding.tvContentType.setTextColor(Color.parseColor("#FE2C55"))
                binding.tvHint.text = "检测到链接：将使用 raw=1 直出图片流"
            }

            QrContentType.TEXT -> {
                binding.tvContentType.text = "文本"
                binding.tvContentType.setBackgroundResource(R.drawable.bg_hot_label_xin)
                binding.tvContentType.setTextColor(Color.parseColor("#FA8C16"))
                binding.tvHint.text = "检测到文本：将请求 JSON，用 image_base64 展示"
            }
        }
    }

    override fun onDestroy() {
        // Cancels the request first, then the scope, both before super.onDestroy.
        generateJob?.cancel()
        CoroutineViewUtils.cancelScope(scope)
        super.onDestroy()
    }
}

/*
 * Screen that sends the trimmed input text and a selected direction code to TranslateApi on a
 * coroutine, then shows the translation, a description line and a copy button. initView wires the
 * buttons either to setTranslateType or to startTranslation. startTranslation cancels any earlier
 * job, puts the result area into a grey pending state, then fills it with the translation or an
 * error message. translatedText holds only the latest successful result and is cleared at each new
 * request and on failure, so copyResult never copies stale or error text. onDestroy cancels the
 * running job and the scope.
 */
package com.galtario.freedom.tool.translate

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import kotlinx.coroutines.SupervisorJob
import com.galtario.freedom.R
import app.binding.TranslateBinding
import com.galtario.freedom.tool.ToolBaseActivity
import com.galtario.kit.ext.CoroutineViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class TranslateActivity : ToolBaseActivity<TranslateBinding>(TranslateBinding::inflate) {

    /**
     * Opens the screen with a plain explicit Intent that carries no extras.
     */
    companion object Launcher {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, TranslateActivity::class.java))
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Main.immediate lets the
     * launched block update views directly on the main thread.
     */
    private val scope = CoroutineViewUtils.newScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var translateJob: Job? = null

    /**
     * Code sent as the request type: 1, 2 or 3 from the three direction buttons, defaulting to 1.
     */
    private var translateType = 1

    /**
     * Either null or the text of the last successful translation; it can be read from outside but
     * only set here.
     */
    var translatedText: String? = null
        private set

    override fun initView() {
        // 翻译方向
        mBinding.btnTypeZhEn.setOnClickListener { setTranslateType(1) }
        mBinding.btnTypeEnZh.setOnClickListener { setTranslateType(2) }
        mBinding.btnTypeAuto.setOnClickListener { setTranslateType(3) }

        mBinding.btnTranslate.setOnClickListener {
            startTranslation()
        }

        mBinding.btnCopy.setOnClickListener {
            copyResult()
        }
    }

    fun startTranslation() {
        // Null input becomes an empty string, so missing and blank input both stop at the toast
        // below.
        val inputText = mBinding.etInput.text?.toString()?.trim().orEmpty()

        if (inputText.isBlank()) {
            Toast.makeText(this, "请输入要翻译的内容", Toast.LENGTH_SHORT).show()
            return
        }

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when some view holds focus, since its window token is
        // needed.
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }

        // 取消之前的请求
        translateJob?.cancel()

        // 显示 loading，隐藏复制按钮
        mBinding.loading.isVisible = true
        mBinding.btnCopy.isVisible = false
        mBinding.tvResult.setTextColor(Color.parseColor("#999999"))
        mBinding.tvResult.text = "翻译中…"
        mBinding.tvDesc.text = ""
        // Cleared before launching, so a copy made during the request finds nothing instead of the
        // previous result.
        translatedText = null

        translateJob = scope.launch {
            try {
                // 调用翻译接口
                val result = TranslateApi.translate(translateType, inputText)

                translatedText = result.text

                // 成功：恢复黑色、展示结果和复制按钮
                mBinding.tvResult.setTextColor(Color.parseColor("#222222"))
                mBinding.tvResult.text = result.text
                // Empty parts are dropped and equal parts are merged, e.g. desc "x" and type "x"
                // give "x", while "x" and "y" give "x · y".
                val desc = listOf(result.desc, result.type)
                    .filter { it.isNotBlank() }
                    .distinct()
                    .joinToString(" · ")
                mBinding.tvDesc.text = desc
                mBinding.btnCopy.isVisible = true
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled request is not caught below and shown as a failure.
                throw e
            } catch (e: Exception) {
                translatedText = null

                mBinding.tvResult.setTextColor(Color.parseColor("#999999"))
                mBinding.tvResult.text = "翻译失败：${e.message ?: "未知错误"}"
                mBinding.tvDesc.text = ""
                mBinding.btnCopy.isVisible = false

                Toast.makeText(this@TranslateActivity, "翻译失败", Toast.LENGTH_SHORT).show()
            } finally {
                // Hides the loading indicator on success and failure; a cancelled job leaves it to
                // the newer request or to destroy.
                if (isActive) mBinding.loading.isVisible = false
            }
        }
    }

    private fun copyResult() {
        // Read into a local so the null check and the copy see the same value.
        val content = translatedText
        if (content.isNullOrBlank()) {
            Toast.makeText(this, "暂无可复制的结果", Toast.LENGTH_SHORT).show()
            return
        }

        val manager =
            applicationContext.getSystemService(CLIPBOARD_SERVICE) as? android.content.ClipboardManager
        // If the clipboard service is missing, the copy is skipped but the success toast still
        // shows.
        manager?.setPrimaryClip(ClipData.newPlainText("translateResult", content))
        Toast.makeText(this, "结果已复制", Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the code and restyles all three buttons, leaving exactly one selected when type is 1
     * to 3.
     */
    fun setTranslateType(type: Int) {
        translateType = type

        setTypeButtonStyle(mBinding.btnTypeZhEn, type == 1)
        setTypeButtonStyle(mBinding.btnTypeEnZh, type == 2)
        setTypeButtonStyle(mBinding.btnTypeAuto, type == 3)
    }

    fun setTypeButtonStyle(view: TextView, selected: Boolean) {
        if (selected) {
            view.setBackgroundResource(R.drawable.bg_translate_type_selected)
            view.setTextColor(Color.WHITE)
        } else {
            view.setBackgroundResource(R.drawable.bg_translate_type_normal)
            view.setTextColor(Color.parseColor("#666666"))
        }
    }

    /**
     * The job is cancelled before the scope so that no pending result writes to the views of a
     * destroyed screen.
     */
    override fun onDestroy() {
        translateJob?.cancel()
        CoroutineViewUtils.cancelScope(scope)
        super.onDestroy()
    }
}

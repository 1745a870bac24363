/*
 * Shows one riddle fetched from the API and lets the user reveal its answer. initListener starts
 * the first load, and the refresh button runs loadRiddle again. loadRiddle clears the current
 * riddle, disables both buttons and launches a coroutine that fetches and validates on the IO
 * dispatcher. Back on the main thread it fills the text views and enables the answer button; its
 * finally block hides the overlay and re-enables refresh, whether the load succeeded or threw.
 */
package com.galtario.freedom.tool.game

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import app.binding.ActivityRiddleBinding
import com.galtario.freedom.tool.ToolBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import minigame.Riddle

class RiddleActivity : ToolBaseActivity<ActivityRiddleBinding>(ActivityRiddleBinding::inflate) {

    /**
     * Set only after a successful load and cleared at the start of every load. The answer button
     * reads it.
     */
    private var riddle: Riddle? = null

    /** 当前已加载的谜语；加载中或失败时为 null */
    val currentRiddle: Riddle? get() = riddle
    /**
     * Holds the latest load so that a refresh or onDestroy can cancel it.
     */
    private var loadJob: Job? = null

    override fun initView() {
        // 刷新
        binding.btnRefresh.setOnClickListener { loadRiddle() }
        
        // 查看答案
        binding.btnAnswer.setOnClickListener {
            // While loading or after a failure riddle is null, so a tap does nothing.
            val r = riddle ?: return@setOnClickListener
            binding.tvAnswer.text = r.answer
            // The placeholder grey is replaced by the answer colour once revealed.
            binding.tvAnswer.setTextColor(Color.parseColor("#222222"))
            // Stays disabled until the next successful load re-enables it.
            binding.btnAnswer.isEnabled = false
        }
    }

    override fun initListener() {
        loadRiddle()
    }

    /**
     * 加载谜语
     */
    private fun loadRiddle() {
        // 取消之前的加载任务
        loadJob?.cancel()
        
        // 重置状态
        riddle = null
        // Both buttons stay disabled until the coroutine's success path or finally block turns
        // them back on.
        binding.loadingOverlay.visibility = View.VISIBLE
        binding.btnRefresh.isEnabled = false
        binding.btnAnswer.isEnabled = false
        binding.tvAnswer.text = "点击下方按钮查看"
        binding.tvAnswer.setTextColor(Color.parseColor("#999999"))
        
        // 启动协程加载谜语
        loadJob = lifecycleScope.launch {
            try {
                // 在IO线程加载
                val result = withContext(Dispatchers.IO) {
                    val envelope = ApiHolder.api.getRiddle()
                    
                    // A non-ok envelope becomes an exception carrying the server msg, or the
                    // fallback text if msg is null. The catch block shows that message.
                    if (!envelope.isOk) {
                        throw IllegalStateException(envelope.msg ?: "加载失败")
                    }
                    
                    val data = envelope.data ?: throw IllegalStateException("数据为空")
                    // Trimming comes before the empty check, so a value of only whitespace, such
                    // as "  ", becomes "" and is rejected.
                    val question = data.question?.trim().orEmpty()
                    val answer = data.answer?.trim().orEmpty()
                    
                    if (question.isEmpty() || answer.isEmpty()) {
                        throw IllegalStateException("谜语内容为空")
                    }
                    
                    // type and hint may be empty; the display below replaces blank values with
                    // default labels.
                    Riddle(
                        question = question,
                        answer = answer,
                        type = data.type.orEmpty(),
                        hint = data.hint.orEmpty()
                    )
                }
                
                // 回到主线程显示结果
                riddle = result
                binding.tvType.text = result.type.ifBlank { "谜语" }
                // The hint text is what fills the difficulty view.
                binding.tvDifficulty.text = result.hint.ifBlank { "想一想" }
                binding.tvQuestion.text = result.question
                binding.btnAnswer.isEnabled = true
                
            } catch (e: Exception) {
                // 显示错误信息
                binding.tvQuestion.text = "加载失败：${e.message ?: "未知错误"}"
                binding.tvType.text = "错误"
                binding.tvDifficulty.text = ""
                // The same message also appears in the question view, so it stays visible after
                // the toast fades.
                Toast.makeText(this@RiddleActivity, e.message ?: "加载失败", Toast.LENGTH_SHORT).show()
            } finally {
                binding.loadingOverlay.visibility = View.GONE
                binding.btnRefresh.isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        // Cancels any load still running so it does not touch the views of a destroyed activity.
        loadJob?.cancel()
        super.onDestroy()
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, RiddleActivity::class.java))
        }
    }
}

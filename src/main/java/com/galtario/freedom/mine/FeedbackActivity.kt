/*
 * Reads the typed feedback, rejects blank input, and sends the text through
 * FreedomBootstrap.submitFeedback in a coroutine tied to this activity's lifecycle. A toast
 * reports the outcome, and success closes the screen.
 */
package com.galtario.freedom.mine

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.FeedbackBinding
import com.galtario.freedom.FreedomBootstrap
import com.galtario.freedom.R
import com.galtario.freedom.ui.FreedomBaseActivity
import kotlinx.coroutines.launch

class FeedbackActivity : FreedomBaseActivity<FeedbackBinding>(FeedbackBinding::inflate) {

    override fun initListener() {
        binding.btnSubmit.setOnClickListener {
            // Null text becomes an empty string and outer whitespace is dropped, so "  hi " is
            // sent as "hi" and all-space input is rejected below.
            val content = binding.etContent.text?.toString()?.trim().orEmpty()
            if (content.isBlank()) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The button stays disabled until the call returns, so repeated taps cannot send the
            // same feedback twice.
            binding.btnSubmit.isEnabled = false

            lifecycleScope.launch {
                val result = FreedomBootstrap.submitFeedback(content)
                binding.btnSubmit.isEnabled = true
                if (result.isSuccess) {
                    Toast.makeText(this@FeedbackActivity, R.string.feedback_success, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // If the failure has no message, the generic failure string is shown instead.
                    val msg = result.exceptionOrNull()?.message
                        ?: getString(R.string.feedback_fail)
                    Toast.makeText(this@FeedbackActivity, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        fun submitFeedback(activity: FeedbackActivity) {
            // This goes through the button's listener, so it gets the same validation and
            // disabling as a real tap.
            activity.binding.btnSubmit.performClick()
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }
}

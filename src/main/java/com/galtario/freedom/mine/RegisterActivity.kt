/*
 * Registration screen whose button leads to submitRegistration. That method checks the input
 * locally, then calls FreedomBootstrap.register in lifecycleScope. On success it sets RESULT_OK
 * and closes. On failure it shows the error's message, or a fallback string if there is none. The
 * register button stays disabled while the request runs.
 */
package com.galtario.freedom.mine

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.capture.BrowserToolClickListener
import app.capture.ToolClickListener
import app.capture.ToolClickListener2
import app.click.NavClickListener
import com.galtario.freedom.FreedomBootstrap
import com.galtario.freedom.R
import app.binding.ActivityRegisterBinding
import com.galtario.freedom.ui.FreedomBaseActivity
import kotlinx.coroutines.launch

class RegisterActivity : FreedomBaseActivity<ActivityRegisterBinding>(ActivityRegisterBinding::inflate) {

    var isSubmitting = false
    var isPasswordVisible = false
    override fun initView() {
        binding.ivTogglePwd.setOnClickListener(BrowserToolClickListener(this,4))
        binding.ivTogglePwd2.setOnClickListener(ToolClickListener2(this,4))
        binding.tvGoLogin.setOnClickListener(NavClickListener(this,1))
        binding.btnRegister.setOnClickListener(ToolClickListener(this,2))
    }

    fun submitRegistration() {

        // Only the account is trimmed. A password with spaces around it fails the letter-or-digit
        // check below.
        val account = binding.etAccount.text?.toString()?.trim().orEmpty()

        val password = binding.etPassword.text?.toString().orEmpty()
        val confirmPassword = binding.etPassword2.text?.toString().orEmpty()

        // Account and password share one rule of at least six letters or digits: "abc12" fails on
        // length and "abc 123" fails on the space.
        if (!isValidPassword(account) || !isValidPassword(password)) {
            Toast.makeText(this, R.string.register_rule_error, Toast.LENGTH_SHORT).show()
            return
        }

        if (password != confirmPassword) {
            Toast.makeText(this, R.string.register_pwd_mismatch, Toast.LENGTH_SHORT).show()
            return
        }

        // Disabled before launching so repeated taps cannot start a second request until this one
        // returns.
        binding.btnRegister.isEnabled = false
        lifecycleScope.launch {
            val result = FreedomBootstrap.register(account, password)
            // Re-enabled before the result is handled, so after a failure the user can try again.
            binding.btnRegister.isEnabled = true
            result.fold(
                onSuccess = {
                    Toast.makeText(this@RegisterActivity, R.string.register_success, Toast.LENGTH_SHORT).show()
                    setResult(RESULT_OK)
                    finish()
                },
                onFailure = { throwable ->
                    val message = throwable.message ?: getString(R.string.register_fail)
                    Toast.makeText(this@RegisterActivity, message, Toast.LENGTH_SHORT).show()
                }
            )
        }
    }

    /**
     * Any Unicode letter or digit passes, not only ASCII, and an empty string fails the length
     * check.
     */
    private fun isValidPassword(value: String): Boolean {
        if (value.length < 6) return false
        return value.all { it.isLetterOrDigit() }
    }

    companion object {
        /**
         * Lets code that holds only a RegisterActivity reference start the same submission the
         * register button performs.
         */
        fun submit(activity: RegisterActivity) = activity.submitRegistration()

        fun start(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            context.startActivity(intent)
        }
    }
}

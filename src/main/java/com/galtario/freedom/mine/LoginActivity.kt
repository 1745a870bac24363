/*
 * Runs the account login screen. The screen shows the app's own icon and label and builds one
 * agreement sentence with two tappable, tinted spans. It validates the input and calls
 * FreedomBootstrap.login inside lifecycleScope. Success closes the screen with RESULT_OK; failure
 * shows the error in a toast. Both the login button and the companion's submit go through doLogin,
 * and togglePassword switches the password field between masked and visible text.
 */
package com.galtario.freedom.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.capture.ToolClickListener2
import app.click.AgreementSpan
import app.click.NavClickListener
import app.click.PrivacySpan
import app.binding.LoginBinding
import com.galtario.freedom.FreedomBootstrap
import com.galtario.freedom.R
import com.galtario.freedom.ui.FreedomBaseActivity
import kotlinx.coroutines.launch

class LoginActivity : FreedomBaseActivity<LoginBinding>(LoginBinding::inflate) {

    var agreed = false

    override fun initListener() {
        binding.togglePasswordIcon.setOnClickListener(ToolClickListener2(this, 3))
        binding.registerText.setOnClickListener(NavClickListener(this, 0))
        binding.loginButton.setOnClickListener { doLogin() }
    }

    override fun initData(settings: Bundle?) {
        // 显示当前应用的图标和名称
        binding.appIcon.setImageDrawable(applicationInfo.loadIcon(packageManager))
        // The icon and label are read from this package's own ApplicationInfo, so the header
        // always matches the installed app.
        binding.appNameText.text = packageManager.getApplicationLabel(applicationInfo)

        // 设置可点击的协议文字
        val prefixText = getString(R.string.login_agree_prefix)
        val agreementText = getString(R.string.login_user_agreement)
        val andText = getString(R.string.login_and)
        val privacyText = getString(R.string.login_privacy)
        val fullText = prefixText + agreementText + andText + privacyText
        val spannable = SpannableString(fullText)

        val primaryColor = getColor(com.galtario.kit.R.color.primary_color)

        // indexOf returns -1 when a piece cannot be found, and the spans for that piece are then
        // skipped. For example, with a 4-character prefix and a 6-character agreement text,
        // agreementStart is 4 and the spans cover [4, 10).
        val agreementStart = fullText.indexOf(agreementText)
        val privacyStart = fullText.indexOf(privacyText)

        // 用户协议Span
        if (agreementStart >= 0) {
            // EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the range is not covered
            // by the span.
            spannable.setSpan(
                AgreementSpan(this),
                agreementStart,
                agreementStart + agreementText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The colour is a separate span over the same range, so the text is tinted even though
            // the span above sets no colour.
            spannable.setSpan(ForegroundColorSpan(primaryColor), agreementStart, agreementStart + agreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 隐私政策Span
        if (privacyStart >= 0) {
            spannable.setSpan(
                PrivacySpan(this),
                privacyStart,
                privacyStart + privacyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(ForegroundColorSpan(primaryColor), privacyStart, privacyStart + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.agreeText.text = spannable
        // Without a LinkMovementMethod, a TextView does not pass taps to clickable spans in its
        // text.
        binding.agreeText.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Reads both fields, stops with a hint if either is blank, and otherwise runs the login call
     * off the click handler.
     */
    private fun doLogin() {
        val account = binding.accountInput.text?.toString()?.trim().orEmpty()
        // The password is not trimmed, so surrounding spaces are sent as typed. A password made
        // only of spaces still fails the blank check.
        val password = binding.passwordInput.text?.toString().orEmpty()

        if (account.isBlank() || password.isBlank()) {
            Toast.makeText(this, R.string.login_account_hint, Toast.LENGTH_SHORT).show()
            return
        }

        // The button is disabled while the request is in flight to prevent double submission. It
        // is re-enabled whatever the result.
        binding.loginButton.isEnabled = false

        lifecycleScope.launch {
            val result = FreedomBootstrap.login(account, password)
            binding.loginButton.isEnabled = true
            if (result.isSuccess) {
                Toast.makeText(this@LoginActivity, R.string.login_success, Toast.LENGTH_SHORT).show()
                // This reports success to a caller that launched the screen for a result.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val msg = result.exceptionOrNull()?.message
                    ?: getString(R.string.login_fail)
                Toast.makeText(this@LoginActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {

        /**
         * This shares the button's path, including validation.
         */
        fun submit(activity: LoginActivity) = activity.doLogin()

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        fun togglePassword(et: EditText, iv: ImageView, visible: Boolean) {
            et.inputType = if (visible) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // The cursor moves to the end of the current text after the input type changes, and
            // null text gives position 0.
            et.setSelection(et.text?.length ?: 0)
            iv.setImageResource(if (visible) R.drawable.ic_eye_on else R.drawable.ic_eye_off)
        }
    }
}

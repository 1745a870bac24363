/*
 * Shows consent text in a dialog the user cannot cancel, with the document names made into
 * tappable links, and passes the user's choice to a ConsentListener. initListener formats the text
 * and finds each name inside the 《》 marks at its first and last occurrence. It then attaches a
 * LinkSpan to each match, which opens ProtocolActivity with the type privacy or agreement. Either
 * button dismisses the dialog before notifying the listener.
 */
package com.galtario.freedom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.galtario.freedom.R
import app.binding.PrivacyConsentDialogBinding
import com.galtario.freedom.protocol.ProtocolActivity
import com.galtario.kit.base.BaseKitDialogFragment
import com.galtario.kit.ext.setDoubleTapListener

/**
 * 用户协议和隐私政策弹窗
 */
class PrivacyConsentDialog : BaseKitDialogFragment<PrivacyConsentDialogBinding>(PrivacyConsentDialogBinding::inflate) {

    /**
     * When this is null, the buttons only dismiss the dialog.
     */
    var listener: ConsentListener? = null

    companion object {
        fun newInstance(): PrivacyConsentDialog {
            return PrivacyConsentDialog()
        }
    }

    /**
     * 弹窗窗口样式设置
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The cancel settings are applied only when a window exists. When they are, back presses
        // and outside touches cannot close the dialog, so the user has to choose a button.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * 协议文案链接和按钮点击事件处理
     */
    override fun initListener() {
        val privacy = getString(R.string.user_terms_private)
        val agreement = getString(R.string.user_terms_agreement)
        // The app name, privacy name and agreement name are each passed twice, so each name can
        // appear up to twice in raw.
        val raw = String.format(
            getString(R.string.user_terms_content),
            getString(R.string.app_name), privacy, agreement,
            getString(R.string.app_name), privacy, agreement
        )

        // Searching with the surrounding marks avoids matching a bare name elsewhere in the text.
        val keyPrivacy = "\u300a$privacy\u300b"
        val keyAgree = "\u300a$agreement\u300b"

        // 链接范围包含前后两个书名号
        val startPrivacy = raw.indexOf(keyPrivacy)
        // For example, with a 4-character name whose opening mark is at index 10, the span covers
        // 10 up to the exclusive end 16, and both marks are included.
        val endPrivacy = startPrivacy + privacy.length + 2
        val startAgree = raw.indexOf(keyAgree)
        val endAgree = startAgree + agreement.length + 2

        // When a name appears only once, lastIndexOf returns the same index as indexOf. The checks
        // below compare the two so the same range is not linked twice.
        val secPrivacyStart = raw.lastIndexOf(keyPrivacy)
        val secPrivacyEnd = secPrivacyStart + privacy.length + 2
        val secAgreeStart = raw.lastIndexOf(keyAgree)
        val secAgreeEnd = secAgreeStart + agreement.length + 2

        val brand = requireContext().getColor(com.galtario.kit.R.color.primary_color)
        val spannable = SpannableString(raw)

        // indexOf returns -1 for a missing name, and the span is skipped rather than passed a
        // negative start.
        if (startPrivacy >= 0) spannable.setSpan(LinkSpan("privacy", brand), startPrivacy, endPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (startAgree >= 0) spannable.setSpan(LinkSpan("agreement", brand), startAgree, endAgree, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (secPrivacyStart >= 0 && secPrivacyStart != startPrivacy) {
            spannable.setSpan(LinkSpan("privacy", brand), secPrivacyStart, secPrivacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (secAgreeStart >= 0 && secAgreeStart != startAgree) {
            spannable.setSpan(LinkSpan("agreement", brand), secAgreeStart, secAgreeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        mBinding.contentText.text = spannable
        // LinkMovementMethod is what makes the ClickableSpans respond to taps. A transparent
        // highlight hides the colored background when a link is pressed.
        mBinding.contentText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.contentText.highlightColor = Color.TRANSPARENT

        // dismissAllowingStateLoss does not throw if the host's state has already been saved.
        mBinding.sureButton.setDoubleTapListener {
            dismissAllowingStateLoss()
            listener?.onConfirm()
        }
        mBinding.cancelButton.setDoubleTapListener {
            dismissAllowingStateLoss()
            listener?.onCancel()
        }
    }

    interface ConsentListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * type is passed unchanged to ProtocolActivity.start. Links are drawn in the given color with
     * no underline.
     */
    class LinkSpan(private val type: String, private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            val ctx = widget.context
            ProtocolActivity.start(ctx, type)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

}

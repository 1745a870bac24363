package com.zenretra.zjivf.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import app.binding2.PrivacyConsentDialogBinding
import android.text.method.LinkMovementMethod
import com.galtario.freedom.dialog.PrivacyConsentDialog.ConsentListener
import com.galtario.freedom.dialog.PrivacyConsentDialog.LinkSpan
import com.galtario.kit.base.BaseKitDialogFragment
import com.galtario.kit.ext.setDoubleTapListener
import com.youmin.xunjiebrowser.R

/**
 * 用户协议和隐私政策弹窗（浏览器版，布局 layout_privacy_consent_dialog）。
 * 与基座弹窗同一套回调 [ConsentListener] 与链接 [LinkSpan]。
 */
class PrivacyConsentDialog : BaseKitDialogFragment<PrivacyConsentDialogBinding>(PrivacyConsentDialogBinding::inflate) {

    var listener: ConsentListener? = null

    companion object {
        fun newInstance(): PrivacyConsentDialog {
            return PrivacyConsentDialog()
        }
    }

    /**
     * 弹窗窗口样式设置：只能点按钮作答，返回键与点外部都不关闭。
     */
    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * 协议文案链接（《隐私政策》《用户协议》各两处，含书名号）和按钮点击事件处理
     */
    override fun initListener() {
        val privacy = getString(R.string.user_terms_private)
        val agreement = getString(R.string.user_terms_agreement)
        val appName = getString(R.string.app_name)
        val raw = String.format(
            getString(R.string.user_terms_content),
            appName, privacy, agreement, appName, privacy, agreement
        )

        val brand = requireContext().getColor(com.galtario.kit.R.color.primary_color)
        val spannable = SpannableString(raw)
        for ((title, type) in listOf(privacy to "privacy", agreement to "agreement")) {
            val key = "\u300a$title\u300b"
            var start = raw.indexOf(key)
            while (start >= 0) {
                spannable.setSpan(LinkSpan(type, brand), start, start + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = raw.indexOf(key, start + key.length)
            }
        }

        mBinding.tvContent.text = spannable
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvContent.highlightColor = Color.TRANSPARENT

        mBinding.tvSure.setDoubleTapListener {
            // 先关闭弹窗再回调，回调里可以直接开始启动流程
            dismissAllowingStateLoss()
            listener?.onConfirm()
        }
        mBinding.tvCancel.setDoubleTapListener {
            dismissAllowingStateLoss()
            listener?.onCancel()
        }
    }
}

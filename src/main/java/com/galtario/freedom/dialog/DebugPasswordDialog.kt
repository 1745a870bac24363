/*
 * Dialog that saves the developer-mode switch to MMKV and then notifies the caller, but only after
 * a fixed password is entered. initView loads the stored flag into the switch and focuses the
 * field. Confirm checks the input, saves, dismisses and then invokes onConfirmed.
 */
package com.galtario.freedom.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.galtario.freedom.R
import app.binding.DebugPasswordDialogBinding
import com.galtario.kit.base.BaseKitDialogFragment
import com.galtario.kit.ext.setDoubleTapListener
import app.common.MmkvHolder

/**
 * 开发者口令弹窗。
 */
class DebugPasswordDialog :
    BaseKitDialogFragment<DebugPasswordDialogBinding>(DebugPasswordDialogBinding::inflate) {

    companion object {
        fun newInstance() = DebugPasswordDialog()
    }

    /**
     * Plain property that is not kept in arguments, so a recreated dialog has no callback until it
     * is assigned again.
     */
    var onConfirmed: (() -> Unit)? = null

    override fun initListener() {
        mBinding.tvCancel.setDoubleTapListener {
            dismissAllowingStateLoss()
        }

        mBinding.tvConfirm.setDoubleTapListener {
            val input = mBinding.etPassword.text?.toString().orEmpty()
            // The comparison is exact and case-sensitive. A wrong entry only shows a toast and
            // leaves the dialog open for another try.
            if (input == "test123") {
                val enabled = mBinding.switchDeveloperMode.isChecked
                // If MMKV is null the save is skipped silently, but the dialog still closes and
                // the callback still runs.
                MmkvHolder.mmkv?.encode("freedom_developer_mode", enabled)
                dismissAllowingStateLoss()
                onConfirmed?.invoke()
            } else {
                Toast.makeText(requireContext(), R.string.debug_password_wrong, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        mBinding.switchDeveloperMode.isChecked =
            MmkvHolder.mmkv?.decodeBool("freedom_developer_mode", false) ?: false

        // Posted on the field with a 200 ms delay, so focus and the keyboard request run after
        // initView returns.
        mBinding.etPassword.postDelayed({
            mBinding.etPassword.requestFocus()
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(mBinding.etPassword, InputMethodManager.SHOW_IMPLICIT)
        }, 200L)
    }
}

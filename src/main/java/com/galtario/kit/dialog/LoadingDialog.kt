/*
 * Full-screen, non-cancelable loading dialog whose optional message travels in the arguments
 * bundle. The companion shows and removes it by fragment tag, so a second showLoading with the
 * same tag does nothing while the first dialog is attached.
 */
package com.galtario.kit.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.galtario.kit.base.BaseKitDialogFragment
import com.galtario.kit.databinding.DialogDefaultLoadingBinding

class LoadingDialog : BaseKitDialogFragment<DialogDefaultLoadingBinding>(DialogDefaultLoadingBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        val msg = arguments?.getString(KEY_MSG)
        // A null or blank message leaves the layout's default text in place.
        if (!msg.isNullOrBlank()) binding!!.message.text = msg
    }

    override fun onStart() {
        // Runs after the base onStart and replaces its full-width, wrap-content layout with full
        // width and full height.
        super.onStart()
        try {
            val window = dialog?.window ?: return
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val KEY_MSG = "arg_msg"

        @JvmStatic
        @JvmOverloads
        fun newInstance(msg: String? = null): LoadingDialog {
            val dialog = LoadingDialog()
            dialog.arguments = bundleOf(KEY_MSG to msg)
            return dialog
        }

        @JvmStatic
        @JvmOverloads
        fun showLoading(
            fm: FragmentManager,
            msg: String? = null,
            tag: String = "kit_loading_dialog"
        ) {
            if (fm.isDestroyed) return
            if (fm.findFragmentByTag(tag) != null) return
            // showNow commits synchronously, so the tag check in any following call already finds
            // this dialog.
            newInstance(msg).showNow(fm, tag)
        }

        @JvmStatic
        @JvmOverloads
        fun dismissLoading(
            fm: FragmentManager,
            tag: String = "kit_loading_dialog"
        ) {
            // Returns early for a destroyed manager; otherwise a missing tag or a fragment of
            // another type is skipped without error.
            if (fm.isDestroyed) return
            (fm.findFragmentByTag(tag) as? LoadingDialog)?.dismissAllowingStateLoss()
        }
    }
}

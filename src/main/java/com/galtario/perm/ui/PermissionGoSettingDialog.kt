/*
 * Shows a dialog that leads the user on to permission settings, with views from
 * DialogGoSettingBinding. Both buttons close the dialog, and style.cancelFunIsLeft decides which
 * one also runs nextListener. By default agree continues and reject only dismisses. showDialog
 * builds and shows the dialog in one step, while getDialog returns a configured instance for the
 * caller to show.
 */
package com.galtario.perm.ui

import android.content.Context
import com.galtario.kit.ext.setDoubleTapListener
import databinding.DialogGoSettingBinding
import ui.dialog.BindingDialog

/**
 * 描述：跳转权限设置的页面
 *
 */
class PermissionGoSettingDialog(context: Context) : BindingDialog<DialogGoSettingBinding>(context) {

    /**************************样式类***************************/

    private var nextListener: (() -> Unit)? = null
    var style = PermissionDialogStyle()
    var content = PermissionDialogContent()

    override fun bindViews() {
        mBinding.reject.setDoubleTapListener {
            dismiss()
            // With cancelFunIsLeft false the roles swap: reject runs the callback and agree only
            // closes.
            if (!style.cancelFunIsLeft) nextListener?.invoke()
        }
        mBinding.agree.setDoubleTapListener {
            dismiss()
            if (style.cancelFunIsLeft) nextListener?.invoke()
        }
    }


    /**
     * showDialog falls back to a default style when given null and leaves content at its default;
     * getDialog also sets content but never calls show.
     */
    companion object {
        //默认弹窗
        fun showDialog(
            context: Context,
            style: PermissionDialogStyle?,
            block: () -> Unit
        ) = PermissionGoSettingDialog(context)
            .apply { this.nextListener = block; this.style = style ?: PermissionDialogStyle() }
            .show()

        //默认弹窗
        fun getDialog(
            context: Context,
            uiConfig: PermissionDialogStyle = PermissionDialogStyle(),
            contentConfig: PermissionDialogContent = PermissionDialogContent(),
            block: () -> Unit
        ): PermissionGoSettingDialog =
            PermissionGoSettingDialog(context).apply {
                this.nextListener = block
                this.style = uiConfig
                this.content = contentConfig
            }
    }
}

/*
 * Shows a cancellable confirmation dialog with a transparent window and a banner ad slot. The
 * confirm control runs the caller's callback and then dismisses, while the cancel control only
 * dismisses.
 */
package com.galtario.freedom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.galtario.freedom.ad.BannerAdHelper
import app.binding.QuitAppDialogBinding
import com.galtario.kit.base.BaseKitDialogFragment
import com.galtario.kit.ext.setDoubleTapListener

class QuitAppDialog : BaseKitDialogFragment<QuitAppDialogBinding>(
    QuitAppDialogBinding::inflate
) {

    /**
     * Set by the host before showing. Null means confirming only closes the dialog. It is a plain
     * field, not kept in arguments, so a recreated dialog has it null.
     */
    var confirmCallback: (() -> Unit)? = null

    override fun initListener() {
        mBinding.actvDelte.setDoubleTapListener {
            confirmCallback?.invoke()
            // The callback runs first, then the dialog closes. The state-loss variant avoids the
            // exception a plain dismiss throws once the host's state is saved.
            this.dismissAllowingStateLoss()
        }
        mBinding.actvCancle.setDoubleTapListener {
            this.dismissAllowingStateLoss()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        BannerAdHelper.showBannerForFragment(this, mBinding.bannerAdSlot.root, "banner_earn_dialog")
    }

}

/*
 * Shows a full-width, bottom-anchored dialog that reports the points won, with a banner ad slot
 * and one button that closes it. The point count travels through fragment arguments: newInstance
 * writes it, and initView reads it into the formatted text. onStart then reshapes the window each
 * time the dialog starts.
 */
package com.galtario.freedom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.Gravity
import android.widget.LinearLayout
import com.galtario.freedom.R
import com.galtario.freedom.ad.BannerAdHelper
import app.binding.SignRewardDialogBinding
import com.galtario.kit.base.BaseKitDialogFragment

class SignRewardDialog : BaseKitDialogFragment<SignRewardDialogBinding>(
    SignRewardDialogBinding::inflate
) {

    /**
     * Set through newInstance before showing; it is kept in arguments, so a recreated dialog
     * still shows it.
     */
    var points: Int
        get() = arguments?.getInt("points") ?: 0
        set(value) { arguments = bundleOf("points" to value) }

    override fun initListener() {
        mBinding.btnWinOk.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // For example, points 5 is passed as the single format argument of the string resource.
        mBinding.tvWinPoints.text = getString(R.string.earn_sign_win_points_format, points)
        BannerAdHelper.showBannerForFragment(this, mBinding.cardBannerAd, "banner_earn_dialog")
    }

    /**
     * The window is adjusted after super.onStart has shown the dialog, so size, gravity and
     * background take effect on the visible window. This runs again on every start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Outside taps do not close this dialog, unlike QuitAppDialog, so the button is the way
        // out it offers.
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {
        /**
         * Use this rather than the bare constructor, since it puts points into arguments where
         * recreation keeps them.
         */
        fun newInstance(points: Int): SignRewardDialog =
            SignRewardDialog().apply {
                this.points = points
            }
    }
}

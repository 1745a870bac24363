/*
 * Dialog docked at the bottom of the screen that shows the points earned from an acceleration
 * reward, with a banner ad and one dismiss button. Callers build it through newInstance, so the
 * points are kept in arguments. initView formats the points into text and loads the banner, and
 * onStart styles the window.
 */
package com.galtario.freedom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.Gravity
import android.view.WindowManager
import com.galtario.freedom.R
import com.galtario.freedom.ad.BannerAdHelper
import app.binding.DialogAccelRewardBinding
import com.galtario.kit.base.BaseKitDialogFragment

/**
 * 加速奖励弹窗，展示获得的积分
 */
class AccelRewardDialog :
    BaseKitDialogFragment<DialogAccelRewardBinding>(DialogAccelRewardBinding::inflate) {

    companion object {
        /** Points are kept in arguments, so a recreated dialog still shows them. */
        fun newInstance(points: Int) = AccelRewardDialog().apply {
            this.points = points
        }
    }

    /** Set only through newInstance; a dialog built without it shows 0 points. */
    private var points: Int
        get() = arguments?.getInt("points") ?: 0
        set(value) { arguments = bundleOf("points" to value) }

    override fun initListener() {
        mBinding.btnWinOk.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The points are read back from arguments here, so they are also correct after the
        // fragment has been recreated.
        mBinding.tvWinPoints.text = getString(R.string.earn_accel_win_points_format, points)
        BannerAdHelper.showBannerForFragment(
            this,
            mBinding.cardBannerAd,
            "banner_earn_dialog"
        )
    }

    /**
     * Window sizing runs in onStart, when the dialog window exists. It spans the full width, wraps
     * its height and sits at the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
        // Taps outside the dialog are ignored, so the OK button is the way to close it from the
        // screen.
        dialog?.setCanceledOnTouchOutside(false)
    }
}

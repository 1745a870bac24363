/*
 * Shows the points won as a full-width dialog anchored to the bottom of the screen, with a banner
 * slot and an OK button that closes it. The points count is stored in the fragment arguments, and
 * the window is styled in onStart.
 */
package com.galtario.freedom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.Gravity
import android.view.ViewGroup
import com.galtario.freedom.R
import com.galtario.freedom.ad.BannerAdHelper
import app.binding.LotteryWinDialogBinding
import com.galtario.kit.base.BaseKitDialogFragment

/**
 * 抽奖中奖后的提示弹窗，展示获得的积分。
 */
class LotteryWinDialog : BaseKitDialogFragment<LotteryWinDialogBinding>(LotteryWinDialogBinding::inflate) {
    /**
     * Reading returns 0 when arguments are null. Writing replaces the whole arguments bundle, so
     * any argument set earlier is dropped.
     */
    private var points: Int
        get() = arguments?.getInt("points") ?: 0
        set(value) { arguments = bundleOf("points" to value) }

    companion object {
        /** points is kept in arguments, so it survives the fragment being recreated by the system. */
        fun newInstance(points: Int): LotteryWinDialog = LotteryWinDialog().apply {
            this.points = points
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // For example, newInstance(50) passes 50 into the format string.
        mBinding.pointsText.text = getString(R.string.earn_lottery_win_points_format, points)
        // 中奖弹窗下方展示横幅广告位。
        BannerAdHelper.showBannerForFragment(this, mBinding.bannerCard, "banner_earn_dialog")
    }

    override fun initListener() {
        mBinding.okButton.setOnClickListener { dismiss() }
    }

    /**
     * Styling is done here, where the dialog's window exists. Touching outside the dialog is set
     * not to close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }
}

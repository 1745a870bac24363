/*
 * Shows a dialog with a banner slot where the user can watch a rewarded ad to unlock a feature,
 * and reports the outcome through two callbacks that the caller sets. A watch tap sets adLoading
 * and disables the button until one of the ad callbacks clears it. A reward sets rewarded,
 * dismisses the dialog and calls onUnlocked. Cancel and dismiss both lead to onDismissed, which
 * runs at most once and only when no reward was earned.
 */
package com.galtario.freedom.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.galtario.biz.ad.RewardedAdHelper
import com.galtario.freedom.R
import com.galtario.freedom.ad.BannerAdHelper
import app.binding.FeatureUnlockDialogBinding
import com.galtario.kit.KitInitializer
import com.galtario.kit.base.BaseKitDialogFragment
import com.galtario.kit.ext.setDoubleTapListener

/**
 * 功能解锁弹窗：展示广告位，观看激励广告成功后通过回调通知解锁。
 */
class FeatureUnlockDialog : BaseKitDialogFragment<FeatureUnlockDialogBinding>(FeatureUnlockDialogBinding::inflate) {
    var onUnlocked: (() -> Unit)? = null
    /**
     * Runs from whichever of onCancel or onDismiss runs first, and only without a reward.
     */
    var onDismissed: (() -> Unit)? = null
    /**
     * This is set before dismissal in the reward path, so the close handlers skip onDismissed.
     */
    private var rewarded = false
    /**
     * A cancel is followed by onDismiss, so without this flag onDismissed would run twice.
     */
    private var callbackFired = false
    /**
     * This blocks a second ad request until onRewarded, onFailed or onClosed resets it.
     */
    private var adLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        // 弹窗背景透明。
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 允许用户主动取消弹窗，退出解锁流程。
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        BannerAdHelper.showBannerForFragment(this, mBinding.adSlot.root, "banner_earn_dialog")
    }

    override fun initListener() {
        mBinding.closeButton.setDoubleTapListener { dismissAllowingStateLoss() }
        mBinding.laterText.setDoubleTapListener { dismissAllowingStateLoss() }
        // 观看激励广告解锁，广告加载期间禁用按钮防止重复点击。
        mBinding.watchButton.setDoubleTapListener {
            if (adLoading) {
                return@setDoubleTapListener
            }
            // This check comes before adLoading is set, so a detached fragment leaves the button
            // enabled.
            val activity = activity ?: return@setDoubleTapListener
            adLoading = true
            mBinding.watchButton.isEnabled = false
            if (KitInitializer.isDebug()) {
                Log.i("AdFlow", "feature unlock watch click")
            }
            // Only failure and close re-enable the button. They do so only while isAdded, because
            // requireContext and the binding need an attached fragment.
            RewardedAdHelper.show(
                activity = activity,
                onRewarded = {
                    if (KitInitializer.isDebug()) {
                        // The order matters here: rewarded is true before onDismiss runs, so
                        // onDismissed is skipped and only onUnlocked fires.
                        Log.i("AdFlow", "feature unlock rewarded success")
                    }
                    adLoading = false
                    rewarded = true
                    dismissAllowingStateLoss()
                    onUnlocked?.invoke()
                },
                onFailed = { reason ->
                    if (KitInitializer.isDebug()) {
                        Log.i("AdFlow", "feature unlock rewarded fail: $reason")
                    }
                    adLoading = false
                    if (isAdded) {
                        mBinding.watchButton.isEnabled = true
                        Toast.makeText(requireContext(), R.string.feature_unlock_reward_fail, Toast.LENGTH_SHORT).show()
                    }
                },
                onClosed = {
                    if (KitInitializer.isDebug()) {
                        Log.i("AdFlow", "feature unlock rewarded closed")
                    }
                    adLoading = false
                    if (isAdded) {
                        mBinding.watchButton.isEnabled = true
                    }
                },
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!rewarded && !callbackFired) {
            callbackFired = true
            onDismissed?.invoke()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!rewarded && !callbackFired) {
            callbackFired = true
            onDismissed?.invoke()
        }
    }

    companion object factory {
        /** 创建功能解锁弹窗。 */
        fun newInstance(): FeatureUnlockDialog = FeatureUnlockDialog()
    }
}

/*
 * Lets the user spend 2000 points to turn off ads for the rest of the current day. The balance is
 * fetched from PointsRepository when the screen opens and held in balance. The end of the ad-free
 * period is stored in MMKV under today_ad_free_expire_time. redeem checks that expiry and the
 * balance before asking the server to spend the points, and updateUi derives the button and
 * shortfall text from the same two values.
 */
package com.galtario.freedom.points

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.galtario.freedom.R
import app.binding.ActivityPointsRedeemBinding
import com.galtario.freedom.ui.FreedomBaseActivity

import java.util.Calendar

import kotlinx.coroutines.launch

import app.common.MmkvHolder

import gdt.interstitial.ActivityUtils

/** 积分兑换：2000分 = 今日免广 1 天。 */
class PointsRedeemActivity : FreedomBaseActivity<ActivityPointsRedeemBinding>(ActivityPointsRedeemBinding::inflate) {

    /**
     * Stays 0 until the fetch in initData succeeds, so before that, or after a failed fetch, the
     * screen shows the not-enough state.
     */
    private var balance: Int = 0 // 当前积分余额
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PointsRedeemActivity::class.java))
        }

        /**
         * Lets code outside the activity trigger the same redeem path as the button.
         */
        fun handleRedeemClick(activity: PointsRedeemActivity) = activity.redeem()
    }

    override fun initView() {
        mBinding.btnRedeem.setOnClickListener { redeem() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.tvCost.text = getString(R.string.earn_redeem_cost_format, 2000)
        // 拉取余额并更新 UI
        lifecycleScope.launch {
            val result = PointsRepository.getBalance()
            // Returns without touching any views if the activity was destroyed while the request
            // was running.
            if (!ActivityUtils.isActivityAlive(this@PointsRedeemActivity)) return@launch
            // On failure the old balance is kept, but updateUi still runs so that the expiry state
            // is shown.
            if (result.ok) balance = result.balance
            updateUi()
        }
    }

    private fun redeem() {
        val mmkv = MmkvHolder.mmkv
        // A missing MMKV instance and a missing key both read as 0, which means no ad-free period.
        val currentExpire = mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        // 判断是否还在免广范围内
        val today = currentExpire > 0 && System.currentTimeMillis() < currentExpire
        // 如果还在免广范围内，提示已兑换
        if (today) {
            Toast.makeText(this, R.string.earn_redeem_already, Toast.LENGTH_SHORT).show()
            return
        }

        // This check uses the locally held balance; the ok flag from the server call below decides
        // whether the spend succeeds.
        if (balance < 2000) {
            Toast.makeText(this, R.string.earn_redeem_not_enough, Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            val result = PointsRepository.spend(2000, "redeem_ad_free_day")
            // 页面已销毁则不再更新
            if (!ActivityUtils.isActivityAlive(this@PointsRedeemActivity)) return@launch

            if (result.ok) {
                // The expiry is the last millisecond of today in the device's default time zone,
                // so a redemption at any hour covers only the rest of that calendar day.
                val expireTime = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 999)
                }.timeInMillis
                MmkvHolder.mmkv?.encode("today_ad_free_expire_time", expireTime)
                // The server's post-spend balance replaces the local one instead of 2000 being
                // subtracted locally.
                balance = result.balance
                updateUi()
                Toast.makeText(this@PointsRedeemActivity, R.string.earn_redeem_ok, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@PointsRedeemActivity, result.msg ?: getString(R.string.earn_toast_fail), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateUi() {
        mBinding.tvBalance.text = balance.toString()
        mBinding.tvCurrentPoints.text = balance.toString()
        val expire = MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        // This is the same expiry test that redeem uses.
        val inFree = expire > 0 && System.currentTimeMillis() < expire
        val canRedeem = !inFree && balance >= 2000
        // The states are checked in order: an active ad-free day hides the shortfall even when the
        // balance is low, and otherwise a balance of 2000 or more enables the button.
        when {
            inFree -> {
                mBinding.tvShortfall.visibility = View.GONE
                mBinding.btnRedeem.isEnabled = false
                mBinding.btnRedeem.alpha = 0.6f
                mBinding.btnRedeem.setText(R.string.earn_redeem_done)
            }
            canRedeem -> {
                mBinding.tvShortfall.visibility = View.GONE
                mBinding.btnRedeem.isEnabled = true
                mBinding.btnRedeem.alpha = 1f
                mBinding.btnRedeem.setText(R.string.earn_redeem_now)
            }
            else -> {
                // For example, a balance of 1500 shows a shortfall of 500.
                val need = (2000 - balance).coerceAtLeast(0)
                mBinding.tvShortfall.visibility = View.VISIBLE
                mBinding.tvShortfall.text = getString(R.string.earn_redeem_shortfall, need)
                mBinding.btnRedeem.isEnabled = false
                mBinding.btnRedeem.alpha = 0.55f
                mBinding.btnRedeem.setText(R.string.earn_redeem_not_enough)
            }
        }
    }
}

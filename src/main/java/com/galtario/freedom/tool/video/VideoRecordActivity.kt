/*
 * Holds two fixed tabs of video records. Position 0 shows the type 0 list labelled "历史", and
 * position 1 shows the type 1 list labelled "收藏". Each is a VideoRecordListFragment. The window is
 * marked secure before the pages are set up.
 */
package com.galtario.freedom.tool.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ActivityVideoRecordBinding
import app.config.RemoteConfig
import com.google.android.material.tabs.TabLayoutMediator
import com.galtario.freedom.ui.FreedomBaseActivity

/**
 * 视频-记录列表
 *
 */
class VideoRecordActivity :
    FreedomBaseActivity<ActivityVideoRecordBinding>(ActivityVideoRecordBinding::inflate) {
    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, VideoRecordActivity::class.java))
        }
    }

    override fun preInit() {
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewPager.adapter = RecordPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "历史" else "收藏"
        }.attach()
    }

    /**
     * Whether this page counts as an interstitial slot is read from remote config, and it is false
     * when the key is absent.
     */
    override fun isInterstitialSlotPage(): Boolean = RemoteConfig.getBoolean("tool_interstitial", false)

    class RecordPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // The list type passed equals the page position, so position 1 is the favorites list
            // that allows removal.
            return if (position == 0) {
                VideoRecordListFragment.newInstance(0)
            } else {
                VideoRecordListFragment.newInstance(1)
            }
        }
    }
}

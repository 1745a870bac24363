/*
 * Hosts the main bottom-tab pager. initData builds a HomePagerAdapter, binds each tab to a custom
 * icon-and-text view, and records which page index gets the dark theme. A page-change callback
 * then switches the bottom bar between dark and light. Leaving that page, and pausing the
 * activity, both call refreshFeeds on any loaded VideoHomeFragment and clear the keep-screen-on
 * flag. Back presses open a quit-confirmation dialog instead of closing at once. A receiver for
 * the close-system-dialogs broadcast is registered on the application, guarded by a shared flag in
 * TrackerHolder.
 */
package com.galtario.freedom.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galtario.freedom.R
import app.binding.MainActivityBinding
import com.galtario.freedom.dialog.QuitAppDialog
import com.galtario.freedom.tool.clock.FloatClockService
import com.galtario.freedom.tool.video.VideoHomeFragment
import com.galtario.freedom.ui.FreedomBaseActivity
import app.home.HomePagerAdapter
import tracker.TrackerHolder
import gdt.interstitial.ActivityUtils

/**
 * 主 Activity
 */
class MainActivity : FreedomBaseActivity<MainActivityBinding>(MainActivityBinding::inflate) {

    companion object {
        /**
         * data1 is always put into the intent, as an empty string when the caller gives none.
         */
        fun actionStart(context: Context, data1: String = "") {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("data1", data1)
            context.startActivity(intent)
        }
    }

    /**
     * 深色主题页签的下标；不存在时为 -1。
     */
    private var extraTabIndex = -1

    override fun initData(savedInstanceState: Bundle?) {
        val adapter = HomePagerAdapter(this)
        val hasHot = adapter.hasVideoTab
        // Example: with a video tab and an extra tab the index is 2, with a video tab only it is
        // 1, and with no video tab it is -1, so no page is treated as dark.
        val extraOffset = if (hasHot) (if (adapter.hasExtraTab) 1 else 0) + 1 else -1
        extraTabIndex = extraOffset
        binding.viewPager.adapter = adapter
        // Swiping is disabled, so pages change only through tab taps.
        binding.viewPager.isUserInputEnabled = false
        // Setting the offscreen limit to the page count keeps every page's fragment alive after it
        // is first created, so switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = adapter.itemCount
        // The arguments are autoRefresh = true, so tabs rebuild when the adapter changes, and
        // smoothScroll = false, so selecting a tab jumps straight to its page.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            false
        ) { tab, position ->
            setupTabView(tab, adapter.getTabIcon(position), adapter.getTabTitle(position))
        }.attach()

        // 切页监听：深色页签激活时底部导航栏切深色；其余页一律浅色
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val isExtra = extraTabIndex >= 0 && position == extraTabIndex
                updateTabTheme(isExtra)
                if (!isExtra) {
                    // 离开该页签：通知视频页并清除常亮
                    findVideoFragment()?.refreshFeeds()
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        })
        // Applies the right theme for the page already showing, instead of waiting for the first
        // page change.
        updateTabTheme(extraTabIndex >= 0 && binding.viewPager.currentItem == extraTabIndex)

        // 关闭系统对话框广播的接收器全局只注册一次
        application?.let { app ->
            if (!TrackerHolder.registered) {
                // The flag is set before registering, and because it lives in TrackerHolder rather
                // than in this activity, a recreated MainActivity does not register the receiver a
                // second time.
                TrackerHolder.registered = true
                app.registerReceiver(
                    TrackerHolder.receiver,
                    IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS")
                )
            }
        }
        FloatClockService.restoreIfNeeded(this)
    }

    override fun isInterstitialSlotPage(): Boolean {
        return true
    }

    override fun getBannerContainer(): View? = binding.cardBannerAd

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // finish runs only if the activity is still alive when the user confirms.
        QuitAppDialog().apply {
            confirmCallback = {
                if (ActivityUtils.isActivityAlive(this@MainActivity)) {
                    finish()
                }
            }
        }.show(supportFragmentManager, "QuitAppDialog")
    }

    override fun onPause() {
        // Does the same cleanup as leaving the dark page, so the screen does not stay on while the
        // activity is in the background.
        findVideoFragment()?.refreshFeeds()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    /**
     * 切页主题：深色页签激活时深色，其余一律浅色。
     * @param isExtra true = 深色页签激活；false = 其它任意页。
     */
    fun updateTabTheme(isExtra: Boolean) {
        binding.layoutBottomNav.setBackgroundColor(Color.TRANSPARENT)

        binding.cardBottomNav.setCardBackgroundColor(if (isExtra) Color.parseColor("#1C1C1E") else Color.WHITE)

        val bgDrawableId = if (isExtra) R.drawable.selector_main_tab_item_bg_dark else R.drawable.selector_main_tab_item_bg
        val baseDrawable = ContextCompat.getDrawable(this, bgDrawableId)

        val colorId = if (isExtra) R.color.selector_main_tab_dark else R.color.selector_main_tab
        val midColorStateList = ContextCompat.getColorStateList(this, colorId)

        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            // Each tab gets its own mutated copy of the drawable from its constant state, so one
            // tab's pressed or selected state is not shared with the others.
            tab.view.background = baseDrawable?.constantState?.newDrawable()?.mutate()
            // Tabs without a custom view keep their default colors; only views set up by
            // setupTabView are tinted.
            tab.customView?.let { view ->
                view.findViewById<ImageView>(R.id.ivTab)?.imageTintList = midColorStateList
                view.findViewById<TextView>(R.id.tvTab)?.setTextColor(midColorStateList)
            }
        }
    }

    /**
     * 给 Tab 设置自定义 View（图标 + 文字）。
     */
    fun setupTabView(tab: TabLayout.Tab, icon: Int, text: Int) {
        // Inflated with no parent, so attributes that depend on a parent layout are not applied;
        // the TabLayout takes the view through tab.customView.
        val customView = LayoutInflater.from(binding.root.context).inflate(R.layout.item_main_tab, null)
        customView.findViewById<ImageView>(R.id.ivTab)?.setImageResource(icon)
        customView.findViewById<TextView>(R.id.tvTab)?.setText(text)
        tab.customView = customView
    }

    /** 从 FragmentManager 取 VideoHomeFragment，未加载时为 null */
    fun findVideoFragment(): VideoHomeFragment? {
        val fm = supportFragmentManager
        // Returns the first VideoHomeFragment among the fragments currently attached to this
        // manager, and null if that page has not been created yet.
        return fm.fragments.filterIsInstance<VideoHomeFragment>().firstOrNull()
    }
}

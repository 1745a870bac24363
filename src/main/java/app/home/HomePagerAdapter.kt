/*
 * Supplies the bottom-tab pages for a ViewPager2: home always comes first, then an optional extra
 * tab when the factory provides one, then an optional video tab, and the mine page last.
 * hasExtraTab and hasVideoTab are fixed when the adapter is built, so getItemCount, createFragment
 * and tabKind all derive the same layout from them. createFragment and tabKind repeat the same
 * offset walk, so a change to the tab order in one must be made in the other as well. With both
 * optional tabs there are four positions: 0 home, 1 extra, 2 video, 3 mine.
 */
package app.home

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.RemoteConfig
import app.device.DeviceEnvironment
import com.galtario.freedom.R
import com.galtario.freedom.home.HomeFragmentFactory
import com.galtario.freedom.main.MainExtraTabFactory
import com.galtario.freedom.mine.MineFragment
import com.galtario.freedom.tool.video.VideoHomeFragment
import com.galtario.kit.KitInitializer

class HomePagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    private val tabFactory = MainExtraTabFactory.provide()
    val hasExtraTab = tabFactory != null
    /**
     * The remote flag defaults to false, so the tab stays hidden when the config has no value.
     * Even when the flag is true, at least one of the three device features must be on. The value
     * is evaluated once per adapter.
     */
    val hasVideoTab = run {
        val enabled = RemoteConfig.getBoolean("home_video_tab", false)
        if (KitInitializer.isDebug()) Log.i("Config", "feature[home_video_tab] => $enabled")
        enabled && (
            DeviceEnvironment.isFeatureEnabled("tool_video_premium") ||
            DeviceEnvironment.isFeatureEnabled("tool_video_kuaishou") ||
            DeviceEnvironment.isFeatureEnabled("tool_video_weishi")
        )
    }

    override fun getItemCount(): Int {
        // Home and mine are always present, and each optional tab adds one, giving 2 to 4 pages.
        var count = 2
        if (hasExtraTab) count++
        if (hasVideoTab) count++
        return count
    }

    override fun createFragment(position: Int): Fragment {
        if (position == 0) return HomeFragmentFactory.create()

        // Counts positions after home. For example, with both optional tabs, position 2 gives 1,
        // which drops to 0 after the extra tab and so yields video. Every position past the
        // optional tabs falls through to mine.
        var extraOffset = position - 1
        if (hasExtraTab) {
            // The non-null assertion holds because hasExtraTab is true only when tabFactory is
            // non-null.
            if (extraOffset == 0) return tabFactory!!.create()
            extraOffset--
        }
        if (hasVideoTab && extraOffset == 0) return VideoHomeFragment.newInstance()
        return MineFragment.newInstance()
    }

    /**
     * 底部页签图标：首页、附加页签（[MainExtraTabFactory.ExtraTab.iconRes]）、视频、我的，与 [createFragment] 同序。
     */
    @DrawableRes
    fun getTabIcon(position: Int): Int = when (tabKind(position)) {
        TAB_HOME -> R.drawable.ic_tab_home
        TAB_EXTRA -> tabFactory!!.iconRes
        TAB_VIDEO -> R.mipmap.ic_cat_video
        else -> R.drawable.ic_tab_mine
    }

    /**
     * 底部页签标题，顺序同 [getTabIcon]。
     */
    @StringRes
    fun getTabTitle(position: Int): Int = when (tabKind(position)) {
        TAB_HOME -> R.string.tab_home
        TAB_EXTRA -> tabFactory!!.titleRes
        TAB_VIDEO -> R.string.tab_video
        else -> R.string.tab_mine
    }

    /**
     * Mirrors the walk in createFragment so that the icon and title at a position match the page
     * created there.
     */
    private fun tabKind(position: Int): Int {
        if (position == 0) return TAB_HOME
        var offset = position - 1
        if (hasExtraTab) {
            if (offset == 0) return TAB_EXTRA
            offset--
        }
        if (hasVideoTab && offset == 0) return TAB_VIDEO
        return TAB_MINE
    }

    private companion object {
        const val TAB_HOME = 0
        const val TAB_EXTRA = 1
        const val TAB_VIDEO = 2
        const val TAB_MINE = 3
    }
}

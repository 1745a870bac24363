package app.home

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.RemoteConfig
import app.device.DeviceEnvironment
import com.galtario.freedom.home.HomeFragmentFactory
import com.galtario.freedom.main.MainExtraTabFactory
import com.galtario.freedom.mine.MineFragment
import com.galtario.freedom.tool.video.VideoHomeFragment
import com.galtario.kit.KitInitializer

class HomePagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    private val tabFactory = MainExtraTabFactory.provider()
    /**
     * Both flags are fixed when the adapter is built, so item count and positions do not change
     * while it lives.
     */
    private val hasExtraTab = tabFactory != null
    private val hasVideoTab = run {
        val enabled = RemoteConfig.getBoolean("home_video_tab", false)
        if (KitInitializer.isDebug()) Log.i("Config", "feature[home_video_tab] => $enabled")
        // The video tab needs the remote switch and at least one of the three device features.
        enabled && (
            DeviceEnvironment.isFeatureEnabled("tool_video_premium") ||
            DeviceEnvironment.isFeatureEnabled("tool_video_kuaishou") ||
            DeviceEnvironment.isFeatureEnabled("tool_video_weishi")
        )
    }

    override fun getItemCount(): Int {
        // Home and Mine are always present; the extra and video tabs are inserted between them.
        var count = 2
        if (hasExtraTab) count++
        if (hasVideoTab) count++
        return count
    }

    override fun createFragment(position: Int): Fragment {
        if (position == 0) return HomeFragmentFactory.fragmentCreator()

        // Example with both optional tabs: positions map to home, extra, video, mine; without the
        // extra tab, position 1 is video.
        var extraOffset = position - 1
        if (hasExtraTab) {
            if (extraOffset == 0) return tabFactory!!.createFragment()
            extraOffset--
        }
        if (hasVideoTab && extraOffset == 0) return VideoHomeFragment.newInstance()
        return MineFragment.newInstance()
    }
}

/*
 * Shows one video feed page per enabled video source, chosen by feature flags, in a pager with
 * tabs, and shows an empty message when no source is enabled. Each page is a VideoFeedFragment.
 * When a page is selected, every child feed first releases its playback and then only the selected
 * feed resumes. Pausing, stopping or hiding this fragment also releases every child feed through
 * refreshFeeds. The history button opens VideoRecordActivity.
 */
package com.galtario.freedom.tool.video

import android.os.Bundle
import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentVideoHomeBinding
import app.device.DeviceEnvironment
import com.google.android.material.tabs.TabLayoutMediator
import com.galtario.freedom.tool.video.model.VideoSource
import com.galtario.freedom.ui.FreedomBaseFragment

class VideoHomeFragment : FreedomBaseFragment<FragmentVideoHomeBinding>(FragmentVideoHomeBinding::inflate) {

    companion object {
        fun newInstance(): VideoHomeFragment = VideoHomeFragment()
    }

    override fun getTrackExtra(): String = "广场"

    override fun initView(savedInstanceState: Bundle?) {
        // The order of the checks sets the tab order. For example, if only the Kuaishou and Weishi
        // flags are on, Kuaishou is position 0 and Weishi is position 1.
        val sources = ArrayList<VideoSource>(3)
        if (DeviceEnvironment.isFeatureEnabled("tool_video_premium")) sources.add(VideoSource.DOUYIN)
        if (DeviceEnvironment.isFeatureEnabled("tool_video_kuaishou")) sources.add(VideoSource.KUAISHOU)
        if (DeviceEnvironment.isFeatureEnabled("tool_video_weishi")) sources.add(VideoSource.WEISHI)

        // With no source enabled, the method returns before any adapter or listener is set, so
        // refreshFeeds finds no feed children.
        if (sources.isEmpty()) {
            binding.tabVideoSources.visibility = View.GONE
            binding.btnHistory.visibility = View.GONE
            binding.pagerVideoSources.visibility = View.GONE
            binding.tvVideoEmpty.visibility = View.VISIBLE
            return
        }

        binding.tvVideoEmpty.visibility = View.GONE
        // A single source hides the tab strip, but the pager still shows its only page.
        binding.tabVideoSources.visibility = if (sources.size > 1) View.VISIBLE else View.GONE
        binding.btnHistory.visibility = View.VISIBLE
        binding.pagerVideoSources.visibility = View.VISIBLE

        // Swiping is turned off, so pages change through tab selection or from code.
        binding.pagerVideoSources.isUserInputEnabled = false
        // Neighbouring feed fragments can stay attached, which is why refreshFeeds walks every
        // child rather than only the page that was left.
        binding.pagerVideoSources.offscreenPageLimit = 1
        binding.pagerVideoSources.adapter = object : FragmentStateAdapter(this@VideoHomeFragment) {
            override fun getItemCount(): Int = sources.size
            override fun createFragment(position: Int): androidx.fragment.app.Fragment {
                return VideoFeedFragment.newInstance(sources[position], false)
            }
        }
        // attach needs the pager adapter set first. Tab labels come from the same sources list, so
        // tab N matches page N.
        TabLayoutMediator(binding.tabVideoSources, binding.pagerVideoSources) { tab, position ->
            tab.text = sources[position].label
        }.attach()
        binding.pagerVideoSources.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Posting waits until the pager has handled the change, so the selected page's
            // fragment can be found by tag. If it is not yet added, the safe cast gives null and
            // nothing resumes.
            override fun onPageSelected(position: Int) {
                refreshFeeds()
                binding.pagerVideoSources.post {
                    // FragmentStateAdapter tags each page "f" + its item id (the position here).
                    (childFragmentManager.findFragmentByTag("f$position") as? VideoFeedFragment)?.resumePlayback()
                }
            }
        })
        binding.btnHistory.setOnClickListener { VideoRecordActivity.actionStart(requireContext()) }
    }

    /**
     * Only VideoFeedFragment children are released. Any other child fragments are left alone.
     */
    fun refreshFeeds() {
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is VideoFeedFragment) fragment.releasePlayback()
        }
    }

    /**
     * Hiding through a fragment transaction does not pause the fragment, so playback is released
     * here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) refreshFeeds()
    }

    override fun onPause() {
        refreshFeeds()
        super.onPause()
    }

    override fun onStop() {
        refreshFeeds()
        super.onStop()
    }
}

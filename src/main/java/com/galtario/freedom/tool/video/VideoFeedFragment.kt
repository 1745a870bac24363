/*
 * Shows a vertical, swipeable video feed whose pages come from a prefetch pool and play through
 * one shared player, and stops forward swiping behind a feature-unlock dialog after enough page
 * changes. onViewCreated builds the pool, player and adapter. The first onResume loads the first
 * page plus up to two more, and later resumes only restart the current page. Each page selection
 * records the watch, counts toward the unlock threshold and tops up the queue, while the adapter's
 * failure callback swaps dead items for fresh ones. Unlock state lives in fields plus persisted
 * keys.
 */
package com.galtario.freedom.tool.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.RemoteConfig
import com.galtario.freedom.tool.video.model.VideoSource
import com.galtario.freedom.tool.video.repo.VideoApi
import com.galtario.freedom.tool.video.repo.VideoPrefetchPool
import com.galtario.freedom.tool.video.repo.VideoRecordStore
import com.galtario.kit.ext.CoroutineViewUtils
import app.binding.FragmentVideoFeedBinding
import feed.VideoFeedAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import player.SharedPlayer
import player.SharedPlayerCache
import app.common.MmkvHolder
import gdt.interstitial.ActivityUtils

class VideoFeedFragment : Fragment() {

    companion object {
        /**
         * Source and flag are stored as arguments so they survive fragment recreation; onCreate
         * reads them back.
         */
        fun newInstance(source: VideoSource, finishOnCancel: Boolean = true): VideoFeedFragment {
            val fragment = VideoFeedFragment()
            val args = Bundle()
            args.putString("source", source.name)
            args.putBoolean("finish_on_cancel", finishOnCancel)
            fragment.arguments = args
            return fragment
        }

        /**
         * 播放中补充预取槽位并 ensureReady
         */
        private fun ensurePrefetchWhilePlaying(fragment: VideoFeedFragment) {
            // The pool is null until onViewCreated, so calls made earlier do nothing.
            val pool = fragment.prefetchPool ?: return
            
            // Only one top-up job runs at a time; overlapping calls while it is active are
            // dropped.
            if (fragment.prefetchJob?.isActive == true) return

            fragment.prefetchJob = fragment.scope.launch {
                // Keeps at least three items queued after the current page: with 5 items and
                // current index 3, remaining is 1 and needed is 2, so two items are taken; a null
                // from takeNext just leaves that slot empty.
                val currentPos = fragment.binding.viewPager.currentItem
                val total = fragment.adapter.size()
                val remaining = total - currentPos - 1
                val needed = 3 - remaining
                if (needed > 0) {
                    for (i in 0 until needed) {
                        pool.takeNext()?.let { fragment.adapter.addItem(it) }
                    }
                }
                // Called after taking items so the pool can refill what was just consumed.
                pool.ensureReady()
            }
        }
    }

    private var source: VideoSource = VideoSource.DOUYIN
    private var _binding: FragmentVideoFeedBinding? = null
    private val binding get() = _binding!!
    /**
     * The scope lives until onDestroy, so the jobs that touch binding are cancelled separately in
     * onDestroyView.
     */
    private val scope: CoroutineScope = CoroutineViewUtils.newScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var prefetchPool: VideoPrefetchPool? = null
    private lateinit var sharedPlayer: SharedPlayer
    private lateinit var adapter: VideoFeedAdapter
    private var prefetchJob: kotlinx.coroutines.Job? = null
    private var skipJob: kotlinx.coroutines.Job? = null
    /**
     * Consecutive automatic skips after playback failures; reset on every page selection and
     * capped at 8 in the failure callback.
     */
    private var skipCount = 0
    /**
     * Counts user page changes before unlock and is compared with the stored threshold in
     * requestUnlock.
     */
    private var watchCount = 0
    private var unlocked = false
    private var unlocking = false
    /**
     * True once the threshold was reached but the dialog has not succeeded; it stays true after a
     * cancelled dialog.
     */
    private var unlockPending = false
    /**
     * Page the user is held at while an unlock is pending.
     */
    private var unlockPosition = 0
    /**
     * Set just before a programmatic jump back so the onPageSelected it triggers is not counted.
     */
    private var skipPageSelect = false
    private var loaded = false
    /**
     * Taken from the finish_on_cancel argument; it controls the history button and whether
     * FLAG_SECURE is toggled.
     */
    private var secureWindow = true

    private fun requestUnlock() {
        // Any unlock state already set means a dialog was or is being handled.
        if (unlocked || unlocking || unlockPending) return
        // 已有免广告权益则不触发
        val expireAt = MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        // A missing expiry reads as 0, which counts as no ad-free period.
        if (expireAt > 0 && System.currentTimeMillis() < expireAt) return
        // 远程开关关闭时不触发
        if (!RemoteConfig.getBoolean("tool_video_feed_unlock", false)) return
        
        // 阈值大于 0 时检查切换次数，阈值 <= 0 时表示立即解锁
        val threshold = MmkvHolder.unlockThreshold()
        // With threshold 3, watchCount 2 returns here and 3 passes; a threshold of 0 or less
        // always passes.
        if (threshold > 0 && watchCount < threshold) return
        
        // Pins the current page, resets the daily counter and persists the pending flag before
        // showing the dialog.
        unlockPending = true
        unlockPosition = binding.viewPager.currentItem
        MmkvHolder.clearDailyCounter()
        MmkvHolder.mmkv?.encode("video_feed_unlock_pending", true)
        showUnlockDialog()
    }

    /**
     * The isInitialized checks let this run before onViewCreated without throwing.
     */
    fun releasePlayback() {
        setKeepScreenOn(false)
        if (::adapter.isInitialized) {
            val holder = adapter.currentHolder
            if (holder != null) {
                // Showing the cover and detaching the player view leaves a still image on the page
                // after playback stops.
                holder.binding.ivCover.visibility = View.VISIBLE
                holder.binding.loading.visibility = View.GONE
                holder.binding.playerView.player = null
            }
            adapter.sharedPlayer.stop()
        }
        if (::sharedPlayer.isInitialized) {
            sharedPlayer.stop()
        }
    }

    private fun setKeepScreenOn(on: Boolean) {
        // Does nothing when the fragment is not attached.
        val window = activity?.window ?: return
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Repeats the expiry and switch checks because onPageSelected calls this directly while an
     * unlock is pending, without going through requestUnlock.
     */
    private fun showUnlockDialog() {
        if (unlocked || unlocking) return
        // 已有免广告权益则不弹出
        val expireAt = MmkvHolder.mmkv?.decodeLong("today_ad_free_expire_time", 0L) ?: 0L
        if (expireAt > 0 && System.currentTimeMillis() < expireAt) return
        // 远程开关关闭时不弹出
        if (!RemoteConfig.getBoolean("tool_video_feed_unlock", false)) return
        unlocking = true
        // Swiping stays disabled until one of the callbacks runs.
        binding.viewPager.isUserInputEnabled = false
        ActivityUtils.checkFeatureUnlock(
            activity as? FragmentActivity ?: return,
            {
                unlocked = true
                unlockPending = false
                unlocking = false
                MmkvHolder.mmkv?.encode("video_feed_unlock_pending", false)
                // 解锁后将解锁阈值设为 10
                MmkvHolder.mmkv?.encode("video_feed_unlock_threshold", 10)
                // _binding is null-checked because the callback can arrive after the view is gone.
                _binding?.viewPager?.isUserInputEnabled = true
            },
            {
                // unlockPending stays true, so the next swipe past the pinned page snaps back and
                // reopens the dialog.
                unlocking = false
                _binding?.viewPager?.isUserInputEnabled = true
                // 不关闭页面，正常看视频，下次还有需要继续展示
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = VideoSource.fromName(arguments?.getString("source"))
        secureWindow = arguments?.getBoolean("finish_on_cancel", true) ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        CoroutineViewUtils.cancelScope(scope)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Jobs are cancelled before binding is cleared because they read binding.
        skipJob?.cancel()
        prefetchJob?.cancel()
        if (::sharedPlayer.isInitialized) sharedPlayer.release()
        // Clears a shared player cache along with this fragment's player.
        SharedPlayerCache.players.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        releasePlayback()
        if (!secureWindow) {
            activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!secureWindow) {
            activity?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }
        setKeepScreenOn(true)
        // Only the first resume loads items; later ones just restart the current page.
        if (!loaded) {
            loaded = true
            val pool = prefetchPool
            if (pool != null) {
                binding.loadingGlobal.visibility = View.VISIBLE
                scope.launch {
                    try {
                        // ensureReady runs before takeNext so the first take has items to return.
                        pool.ensureReady()
                        val firstItem = pool.takeNext()
                        if (firstItem != null) {
                            adapter.addItem(firstItem)
                            adapter.setActivePosition(0)
                            firstItem.url?.let { VideoRecordStore.recordWatch(it) }

                            // Queues up to two more pages; a null ends that round early.
                            repeat(2) {
                                val item = pool.takeNext() ?: return@repeat
                                adapter.addItem(item)
                            }

                            ensurePrefetchWhilePlaying(this@VideoFeedFragment)

                            // 阈值 <= 0 时检查免广告权益，阈值 > 0 时等待切换次数
                            val threshold = MmkvHolder.unlockThreshold()
                            // With a threshold of 0 or less, the unlock check runs at once instead
                            // of waiting for page changes.
                            if (threshold <= 0) {
                                requestUnlock()
                            }
                        } else {
                            Toast.makeText(requireContext(), "视频加载失败", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), "网络异常: ${e.message}", Toast.LENGTH_SHORT).show()
                    } finally {
                        // Runs on success, failure or exception, and uses _binding in case the
                        // view was destroyed meanwhile.
                        _binding?.loadingGlobal?.visibility = View.GONE
                    }
                }
            }
        } else {
            resumePlayback()
        }
    }

    /** 重新播放当前页（切回本页或回到前台时）。 */
    fun resumePlayback() {
        if (_binding == null) return
        // An empty adapter means there is nothing to restart.
        if (::adapter.isInitialized && adapter.size() > 0) {
            val pos = binding.viewPager.currentItem
            adapter.setActivePosition(pos)
            if (pos >= 0 && pos < adapter.items.size) {
                // The favorite payload asks for a partial rebind of the current page rather than a
                // full one.
                adapter.notifyItemChanged(pos, "favorite")
            }
            sharedPlayer.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prefetch pool is created with size 3.
        prefetchPool = VideoPrefetchPool(source, 3)
        sharedPlayer = SharedPlayer()
        adapter = VideoFeedAdapter(sharedPlayer) { failedPos, failedItem ->
            val pool = prefetchPool ?: return@VideoFeedAdapter
            // 防抖：已有自动切换在进行则忽略
            if (skipJob?.isActive == true) return@VideoFeedAdapter
            // 防死循环：连续自动跳过超阈值则停止并提示
            if (skipCount >= 8) {
                Toast.makeText(requireContext(), "连续播放失败，请稍后重试", Toast.LENGTH_SHORT).show()
                return@VideoFeedAdapter
            }
            // Example: after 8 failed pages in a row with no user swipe, further failures only
            // show a toast.
            skipCount++
            skipJob = scope.launch {
                VideoApi.reportDead(source, failedItem)
                try {
                    // The replacement is appended before the failed item is removed, so the list
                    // is not emptied when the pool still has items.
                    val item = pool.takeNext()
                    if (item != null) {
                        adapter.addItem(item)
                    }

                    // A result of -1 is treated as no page left to play.
                    val nextPos = adapter.removeItemAt(failedPos)
                    if (nextPos != -1) {
                        // currentItem 与 nextPos 不一致才 setCurrentItem
                        if (binding.viewPager.currentItem != nextPos) {
                            // Jumps without animation, and only when the pager is not already
                            // there.
                            binding.viewPager.setCurrentItem(nextPos, false)
                        }
                        adapter.setActivePosition(nextPos)
                        adapter.getItem(nextPos)?.url?.let { VideoRecordStore.recordWatch(it) }

                        ensurePrefetchWhilePlaying(this@VideoFeedFragment)
                    } else {
                        // With no page left, the pool is refilled and the new item becomes page 0.
                        pool.ensureReady()
                        val fallback = pool.takeNext()
                        if (fallback != null) {
                            adapter.addItem(fallback)
                            adapter.setActivePosition(0)
                            fallback.url?.let { VideoRecordStore.recordWatch(it) }

                            ensurePrefetchWhilePlaying(this@VideoFeedFragment)
                        } else {
                            Toast.makeText(requireContext(), "暂无更多可播视频", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "切换失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // One neighbour page is kept alive on each side.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter

        (binding.viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode =
                View.OVER_SCROLL_NEVER

        binding.btnHistory.visibility = if (secureWindow) View.VISIBLE else View.GONE
        binding.btnHistory.setOnClickListener { VideoRecordActivity.actionStart(requireContext()) }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val pos = binding.viewPager.currentItem
                }
            }

            override fun onPageSelected(position: Int) {
                // Any selection, manual or automatic, restarts the consecutive-failure count.
                skipCount = 0
                adapter.setActivePosition(position)
                adapter.getItem(position)?.url?.let { VideoRecordStore.recordWatch(it) }

                // 解锁后不再计数和限制
                if (!unlocked) {
                    if (skipPageSelect) {
                        // Consumes the callback caused by the jump back below so it is not
                        // counted.
                        skipPageSelect = false
                    } else {
                        val currentPos = binding.viewPager.currentItem

                        if (unlockPending) {
                            // Only moving past the pinned page is blocked: pinned at 4, swiping to
                            // 5 jumps back to 4 and reopens the dialog, while swiping to 3 is
                            // allowed.
                            if (currentPos > unlockPosition) {
                                skipPageSelect = true
                                binding.viewPager.setCurrentItem(unlockPosition, false)
                                showUnlockDialog()
                            }
                        } else {
                            // Each counted change can trigger requestUnlock once the threshold is
                            // reached.
                            watchCount++
                            requestUnlock()
                        }
                    }
                }

                // Runs on every selection, after unlock too, so the queue keeps three pages ahead.
                ensurePrefetchWhilePlaying(this@VideoFeedFragment)
            }
        })
    }

}

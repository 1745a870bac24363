package com.galtario.freedom.tool.video

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.VideoFeedBinding
import app.capture.ActionClickListener
import app.config.RemoteConfig
import com.galtario.freedom.tool.video.repo.VideoRecordStore
import com.galtario.freedom.ui.FreedomBaseActivity
import feed.VideoFeedAdapter
import player.SharedPlayer
import video.VideoItem

/**
 * 视频-从观看记录或收藏播放：按记录列表竖向翻页，从点中的那条开始。
 */
class VideoFeedActivity : FreedomBaseActivity<VideoFeedBinding>(VideoFeedBinding::inflate) {

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_URL = "url"

        /** type 0 = 观看记录，1 = 我的收藏；url 为开始播放的那条。 */
        fun actionStartFromRecord(context: Context, type: Int, url: String) {
            val intent = Intent(context, VideoFeedActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    private lateinit var sharedPlayer: SharedPlayer
    private lateinit var adapter: VideoFeedAdapter
    private var paused = false

    /**
     * FLAG_SECURE blocks screenshots and hides the window content in the recent apps preview.
     */
    override fun preInit() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun initView() {
        sharedPlayer = SharedPlayer()
        adapter = VideoFeedAdapter(sharedPlayer) { _, _ ->
            Toast.makeText(this, "视频无法播放", Toast.LENGTH_SHORT).show()
        }
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        (binding.viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.btnHistory.setOnClickListener(ActionClickListener(this, 11))
    }

    override fun initListener() {
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val records = if (type == 1) {
            VideoRecordStore.loadList("video_favorites")
        } else {
            VideoRecordStore.loadHistoryWithFavorites()
        }
        binding.loadingGlobal.visibility = View.GONE
        records.filter { it.url.isNotBlank() }.forEach {
            adapter.addItem(VideoItem(url = it.url, id = it.id.orEmpty()))
        }
        if (adapter.size() == 0) {
            Toast.makeText(this, "暂无记录", Toast.LENGTH_SHORT).show()
            return
        }
        val start = adapter.items.indexOfFirst { it.url == url }.coerceAtLeast(0)
        binding.viewPager.setCurrentItem(start, false)
        adapter.setActivePosition(start)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapter.setActivePosition(position)
                adapter.getItem(position)?.url?.let { VideoRecordStore.recordWatch(it) }
            }
        })
    }

    override fun isInterstitialSlotPage(): Boolean = RemoteConfig.getBoolean("tool_interstitial", false)

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (paused && ::adapter.isInitialized && adapter.size() > 0) {
            paused = false
            val pos = binding.viewPager.currentItem
            adapter.setActivePosition(pos)
            adapter.notifyItemChanged(pos, "favorite")
            sharedPlayer.refresh()
        }
    }

    override fun onPause() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (::adapter.isInitialized) {
            paused = true
            adapter.currentHolder?.let {
                it.binding.ivCover.visibility = View.VISIBLE
                it.binding.playerView.player = null
            }
            sharedPlayer.stop()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (::sharedPlayer.isInitialized) sharedPlayer.release()
        super.onDestroy()
    }
}

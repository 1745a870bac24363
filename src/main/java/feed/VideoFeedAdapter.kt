/*
 * Shows a scrolling feed of videos in which only the row at activePosition plays, and every row
 * shares one ExoPlayer held by SharedPlayer. Changing the active row goes through
 * setActivePosition or removeItemAt, which post "active" or "resume" payloads. The partial bind
 * then calls the holder's play or release. play moves the shared player onto that row's PlayerView
 * and installs a SharedPlayer callback that hides the cover on the first frame or reports failure;
 * it then either resumes the URL already loaded or prepares a new cached progressive source.
 * currentHolder records which holder owns playback and is cleared on release and recycling.
 */
package feed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.galtario.freedom.R
import com.galtario.freedom.tool.video.repo.VideoRecordStore
import app.binding.VideoFeedItemBinding
import app.capture.ToolClickListener2
import video.VideoItem
import player.SharedPlayer
import player.SharedPlayerCache

@SuppressLint("UnsafeOptInUsageError")
@UnstableApi
class VideoFeedAdapter(
    val sharedPlayer: SharedPlayer,
    val onPlayFailed: (Int, VideoItem) -> Unit
) :
    RecyclerView.Adapter<VideoFeedAdapter.VideoViewHolder>() {

    /**
     * addItem and removeItemAt pair each change with the matching notify call; editing this public
     * list directly would skip those notifications.
     */
    val items = ArrayList<VideoItem>()
    /**
     * Set by play and cleared by release, removeItemAt and onViewRecycled; the first-frame
     * callback and bind compare holders against it to decide who owns the shared player.
     */
    var currentHolder: VideoViewHolder? = null
    /**
     * -1 means no row is active.
     */
    var activePosition = -1
        private set
    companion object

    fun addItem(item: VideoItem) {
        items.add(item)
        notifyItemInserted(items.lastIndex)
    }

    fun getItem(i: Int): VideoItem? = items.getOrNull(i)

    fun size(): Int = items.size

    /**
     * Returns the new active position. With active 3, removing 1 shifts it to 2. Removing the
     * active last item of five (index 4) makes it min(4, lastIndex 3) = 3, and that row gets
     * "active" so it starts playing. An out-of-range index changes nothing.
     */
    fun removeItemAt(i: Int): Int {
        if (i < 0 || i >= items.size) return activePosition
        val removeActive = activePosition == i
        if (removeActive) {
            // Puts the outgoing row back to cover-only and detaches the player, then drops
            // SharedPlayer's view references before the row disappears.
            currentHolder?.let {
                it.binding.ivCover.visibility = View.VISIBLE
                it.binding.loading.visibility = View.GONE
                it.binding.playerView.player = null
            }
            currentHolder = null
            sharedPlayer.setViews(null, null)
        }
        items.removeAt(i)
        notifyItemRemoved(i)
        if (removeActive) {
            activePosition = if (items.isEmpty()) -1 else i.coerceAtMost(items.lastIndex)
            if (activePosition != -1) notifyItemChanged(activePosition, "active")
        } else if (activePosition > i) {
            activePosition -= 1
        }
        return activePosition
    }

    /**
     * Re-selecting the same position sends "resume" so playback restarts there. Otherwise the old
     * row gets "active" (its bind finds it inactive and releases) and the new row gets "active"
     * (it plays). Passing -1 just deactivates.
     */
    fun setActivePosition(position: Int) {
        val previous = activePosition
        when {
            previous == position -> {
                if (position != -1) notifyItemChanged(position, "resume")
            }
            else -> {
                activePosition = position
                when {
                    previous != -1 -> {
                        notifyItemChanged(previous, "active")
                    }
                }
                when {
                    position != -1 -> {
                        notifyItemChanged(position, "active")
                    }
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = VideoFeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    /**
     * Full bind shows the cover first and shows loading only for the active row. Glide pulls the
     * frame at 500_000 µs (0.5 s) of the video with disk caching off.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = items[position]
        val isActive = position == activePosition
        holder.url = item.url
        holder.binding.ivCover.visibility = View.VISIBLE
        holder.binding.loading.visibility = if (isActive) View.VISIBLE else View.GONE
        Glide.with(holder.binding.ivCover)
            .asBitmap()
            .load(item.url)
            .apply(RequestOptions().set(VideoDecoder.TARGET_FRAME, 500_000L)
                .fitCenter())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(holder.binding.ivCover)
        holder.updateFavorite(item.url)
        holder.binding.btnFavorite.setOnClickListener(ToolClickListener2(holder, 13))
        // If this holder still owns playback but its row is no longer active, it is released;
        // otherwise any player left on its view is detached.
        when {
            isActive -> holder.play(item.url)
            else -> when {
                currentHolder == holder -> {
                    holder.release()
                }
                else -> {
                    holder.binding.playerView.player = null
                }
            }
        }
    }

    /**
     * The first matching payload wins, so a list holding both "active" and "favorite" only handles
     * "active". An empty payload list falls through to super, which does a full bind.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.contains("active") -> {
                val isActive = position == activePosition
                when {
                    // url is null until a full bind has run, so "active" does nothing for holders
                    // that were never bound.
                    holder.url != null -> {
                        when {
                            isActive -> {
                                holder.url?.let { holder.play(it) }
                            }
                            else -> {
                                holder.release()
                            }
                        }
                    }
                }
            }
            payloads.contains("resume") -> {
                when {
                    position == activePosition -> {
                        holder.url?.let { holder.play(it) }
                    }
                }
            }
            payloads.contains("favorite") -> {
                holder.updateFavorite(items[position].url)
            }
            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * url is the address this holder was bound to; SharedPlayer callbacks compare against it to
     * ignore events for other videos.
     */
    inner class VideoViewHolder(val binding: VideoFeedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var url: String? = null

        fun play(videoUrl: String) {
            currentHolder = this
            binding.ivCover.visibility = View.VISIBLE
            binding.loading.visibility = View.VISIBLE
            val playerView = binding.playerView
            val cover = binding.ivCover
            val loading = binding.loading
            // Each play replaces SharedPlayer's single callback, so only the most recently played
            // holder receives events.
            sharedPlayer.callback = object : SharedPlayer.PlayCallback {
                override fun onPlayFailed(url: String) {
                    if (url != this@VideoViewHolder.url) return
                    binding.ivCover.visibility = View.VISIBLE
                    binding.loading.visibility = View.VISIBLE
                    val pos = bindingAdapterPosition
                    // A holder detached from the adapter has no position, so the failure is not
                    // reported.
                    if (pos == RecyclerView.NO_POSITION) return
                    // If the item is already gone from the list, a VideoItem is built from the URL
                    // alone so the failure handler still gets one.
                    val item = getItem(pos) ?: VideoItem(url = url)
                    onPlayFailed(pos, item)
                }

                override fun onFirstFrame(url: String) {
                    if (url != this@VideoViewHolder.url) return
                    // The cover stays up if another holder has taken over playback since this
                    // callback was installed.
                    if (currentHolder == this@VideoViewHolder) {
                        binding.loading.visibility = View.GONE
                        binding.ivCover.visibility = View.GONE
                    }
                }
            }
            // Reuses SharedPlayer's player if one exists. Otherwise it builds one from
            // SharedPlayerCache.context, buffering at least 2 s and at most 15 s, starting after
            // 0.5 s of buffer and after 1 s when rebuffering. The new player loops one item, gets
            // SharedPlayer's listener, and is stored for later rows. It throws if no context is
            // set.
            val exo = sharedPlayer.getPlayer()
                ?: SharedPlayerCache.context?.let { ctx ->
                    ExoPlayer.Builder(ctx)
                        .setLoadControl(
                            DefaultLoadControl.Builder()
                                .setBufferDurationsMs(
                                    2_000,
                                    15_000,
                                    500,
                                    1_000,
                                )
                                .build(),
                        )
                        .build()
                        .also {
                            it.repeatMode = Player.REPEAT_MODE_ONE
                            it.addListener(sharedPlayer.listener)
                            sharedPlayer.setPlayer(it)
                        }
                } ?: throw IllegalArgumentException("VideoCacheManager not initialized")
            // Detaching the player from the previous view first keeps one player from rendering
            // into two views.
            if (sharedPlayer.getPlayerView() != playerView) {
                sharedPlayer.getPlayerView()?.player = null
                sharedPlayer.setPlayerView(playerView)
                playerView.player = exo
            } else if (playerView.player != exo) {
                playerView.player = exo
            }
            cover.visibility = View.VISIBLE
            loading.visibility = View.VISIBLE
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // Same URL and not idle means the media is already loaded, so playback resumes without
            // a reload. If SharedPlayer says the cover was already hidden, it hides at once;
            // otherwise a timeout runnable is posted for 12_000 ms.
            if (sharedPlayer.getCurrentUrl() == videoUrl && exo.playbackState != Player.STATE_IDLE) {
                sharedPlayer.setStarted(false)
                exo.playWhenReady = true
                sharedPlayer.applyVideoSize(exo.videoSize)
                if (sharedPlayer.isCoverHidden()) {
                    cover.visibility = View.GONE
                    loading.visibility = View.GONE
                } else {
                    sharedPlayer.startTimeout()
                    sharedPlayer.getHandler().postDelayed(sharedPlayer.getTimeoutRunnable(), 12_000L)
                }
            } else {
                // A new URL resets the cover and started flags, records the URL, arms the same
                // timeout, and loads through the cache-backed data source. The URL is then removed
                // from preloadingUrls.
                sharedPlayer.setCoverHidden(false)
                sharedPlayer.setStarted(false)
                sharedPlayer.setCurrentUrl(videoUrl)
                sharedPlayer.startTimeout()
                sharedPlayer.getHandler().postDelayed(sharedPlayer.getTimeoutRunnable(), 12_000L)
                exo.playWhenReady = true
                val mediaSourceFactory =
                    ProgressiveMediaSource.Factory(SharedPlayerCache.buildCacheDataSourceFactory())
                val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(videoUrl))
                exo.setMediaSource(mediaSource)
                exo.prepare()
                SharedPlayerCache.preloadingUrls.remove(videoUrl)
            }
            // Runs after both branches, so a cover already marked hidden for this URL is not shown
            // again.
            if (sharedPlayer.getCurrentUrl() == videoUrl && sharedPlayer.isCoverHidden()) {
                binding.loading.visibility = View.GONE
                binding.ivCover.visibility = View.GONE
            }
        }

        /**
         * The owning holder hands its cover and loading views to SharedPlayer and keeps the player
         * attached. Any other holder detaches the player and shows its cover.
         */
        fun release() {
            when {
                currentHolder == this -> {
                    currentHolder = null
                    sharedPlayer.setViews(binding.ivCover, binding.loading)
                }
                else -> {
                    binding.playerView.player = null
                    binding.ivCover.visibility = View.VISIBLE
                    binding.loading.visibility = View.GONE
                }
            }
        }

        /**
         * Reads VideoRecordStore on each call; the "favorite" payload uses this to refresh just
         * the heart icon.
         */
        fun updateFavorite(url: String) {
            val isFav = VideoRecordStore.isFavorite(url)
            binding.btnFavorite.setImageResource(
                if (isFav) R.drawable.ic_heart_filled else R.drawable.ic_heart_outline
            )
        }
    }

    /**
     * Clearing url means a late callback for the old video no longer matches this holder once it
     * is reused.
     */
    override fun onViewRecycled(holder: VideoViewHolder) {
        when {
            currentHolder == holder -> {
                currentHolder = null
                sharedPlayer.setViews(null, null)
            }
        }
        holder.binding.playerView.player = null
        holder.url = null
        super.onViewRecycled(holder)
    }
}

package player;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import app.task.DeferredStartTask;

/**
 * One ExoPlayer shared by every row of a video feed. It remembers which url it plays and which
 * view shows it, reports the first rendered frame or a failure to {@link #getCallback()}, and keeps
 * a watchdog: a url that shows no frame within 12 seconds counts as failed.
 */
public final class SharedPlayer {

    /** Told about the url the player is on: its first frame, or that it cannot be played. */
    public interface PlayCallback {
        void onPlayFailed(@NonNull String url);

        void onFirstFrame(@NonNull String url);
    }

    /** True while some shared player has been asked to play and not stopped since. */
    public static boolean running = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable private PlayCallback callback;
    @Nullable private ExoPlayer player;
    @Nullable private PlayerView playerView;
    @Nullable private String currentUrl;
    @Nullable private ImageView heldCover;
    @Nullable private ProgressBar heldLoading;
    private boolean started;
    private boolean coverHidden;
    private boolean stopped;

    /** The watchdog: no first frame yet for the current url, so it is reported as failed. */
    private final Runnable timeoutRunnable = () -> {
        String url = currentUrl;
        PlayCallback cb = callback;
        if (url != null && cb != null && !coverHidden) {
            cb.onPlayFailed(url);
        }
    };

    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onRenderedFirstFrame() {
            handler.removeCallbacks(timeoutRunnable);
            started = true;
            coverHidden = true;
            if (heldCover != null) heldCover.setVisibility(View.GONE);
            if (heldLoading != null) heldLoading.setVisibility(View.GONE);
            String url = currentUrl;
            if (url != null && callback != null) callback.onFirstFrame(url);
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            handler.removeCallbacks(timeoutRunnable);
            String url = currentUrl;
            if (url != null && callback != null) callback.onPlayFailed(url);
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
            applyVideoSize(videoSize);
        }
    };

    public SharedPlayer() {
    }

    @Nullable
    public PlayCallback getCallback() {
        return callback;
    }

    public void setCallback(@Nullable PlayCallback callback) {
        this.callback = callback;
    }

    /** The same callback, as the deferred start task reads it. */
    @Nullable
    public PlayCallback getPlaybackCallback() {
        return callback;
    }

    @Nullable
    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(@NonNull ExoPlayer player) {
        this.player = player;
        SharedPlayerCache.INSTANCE.getPlayers().add(player);
    }

    @NonNull
    public Player.Listener getListener() {
        return listener;
    }

    @Nullable
    public PlayerView getPlayerView() {
        return playerView;
    }

    public void setPlayerView(@Nullable PlayerView playerView) {
        this.playerView = playerView;
    }

    @Nullable
    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(@NonNull String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setStarted(boolean started) {
        this.started = started;
        if (!started) {
            stopped = false;
            running = true;
        }
    }

    public boolean getStopped() {
        return stopped;
    }

    /** Portrait videos fill the view; landscape ones fit inside it. */
    public void applyVideoSize(@NonNull VideoSize size) {
        PlayerView view = playerView;
        if (view == null || size.width <= 0 || size.height <= 0) return;
        view.setResizeMode(size.height >= size.width
                ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public boolean isCoverHidden() {
        return coverHidden;
    }

    public void setCoverHidden(boolean coverHidden) {
        this.coverHidden = coverHidden;
    }

    /** Clears a pending watchdog; the caller posts {@link #getTimeoutRunnable()} once afterwards. */
    public void startTimeout() {
        handler.removeCallbacks(timeoutRunnable);
    }

    @NonNull
    public Handler getHandler() {
        return handler;
    }

    @NonNull
    public Runnable getTimeoutRunnable() {
        return timeoutRunnable;
    }

    /**
     * Hands over the cover and spinner of a row that gave up the player, so they are hidden when the
     * first frame arrives; nulls drop them.
     */
    public void setViews(@Nullable ImageView cover, @Nullable ProgressBar loading) {
        heldCover = cover;
        heldLoading = loading;
    }

    /** Resumes the loaded url; posted as a {@link DeferredStartTask} by {@link #refresh()}. */
    public void startPlayback() {
        ExoPlayer exo = player;
        if (exo == null || currentUrl == null) return;
        running = true;
        exo.setPlayWhenReady(true);
        if (!coverHidden && !started) {
            startTimeout();
            handler.postDelayed(timeoutRunnable, 12_000L);
        }
    }

    /** Pauses and keeps what is buffered; the next frame shown counts as a first frame again. */
    public void stop() {
        stopped = true;
        running = false;
        handler.removeCallbacks(timeoutRunnable);
        coverHidden = false;
        ExoPlayer exo = player;
        if (exo != null) exo.setPlayWhenReady(false);
    }

    /** Starts the loaded url again after the rows have been laid out. */
    public void refresh() {
        stopped = false;
        handler.post(new DeferredStartTask(this));
    }

    /** Frees the player for good; a later play builds a new one. */
    public void release() {
        stopped = true;
        running = false;
        handler.removeCallbacksAndMessages(null);
        if (playerView != null) playerView.setPlayer(null);
        playerView = null;
        ExoPlayer exo = player;
        player = null;
        if (exo != null) {
            exo.removeListener(listener);
            exo.release();
            SharedPlayerCache.INSTANCE.getPlayers().remove(exo);
        }
        callback = null;
        currentUrl = null;
        heldCover = null;
        heldLoading = null;
        coverHidden = false;
        started = false;
    }
}

/*
 * Binds item_video_feed, a video feed entry with a media3 PlayerView, a cover image, a loading
 * indicator and a favorite button over a FrameLayout root. inflate builds the item, and bind
 * checks the four children in the order btnFavorite, ivCover, loading, playerView before
 * constructing the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * ViewBinding 风格 holder。
 */
public final class VideoFeedItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView btnFavorite;

  /**
   * Fields are declared player first, but the constructor takes btnFavorite, ivCover, loading,
   * playerView. btnFavorite and ivCover are both ImageView, so swapping them compiles and would
   * wire the favorite field to the cover image.
   */
  public VideoFeedItemBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView btnFavorite,
      @NonNull ImageView ivCover,
      @NonNull ProgressBar loading,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.ivCover = ivCover;
    this.loading = loading;
    this.playerView = playerView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the item layout parameters from that parent, while
    // attachment depends only on this method's own flag.
    View root = inflater.inflate(R.layout.item_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast to FrameLayout matches the field type. If the layout's root is another view type,
      // this throws ClassCastException after every lookup has passed.
      return new VideoFeedItemBinding((FrameLayout) rootView, btnFavorite, ivCover, loading,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_video_feed layout, which, unlike the other layouts here, has a FrameLayout
 * root. The root holds the btnHistory ImageView, the loadingGlobal ProgressBar and the viewPager
 * ViewPager2. bind resolves the three children by ID in that order and returns a binding only when
 * all are present. Otherwise it throws a NullPointerException that names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galtario.freedom.R;

public final class VideoFeedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ProgressBar loadingGlobal;

  /**
   * This is the androidx ViewPager2, not the framework ViewPager, so the view under this ID must
   * be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public VideoFeedBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnHistory,
      @NonNull ProgressBar loadingGlobal, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.loadingGlobal = loadingGlobal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnHistory;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.loadingGlobal;
      ProgressBar loadingGlobal = ViewBindings.findChildViewById(rootView, id);
      if (loadingGlobal == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to FrameLayout means this binding cannot be built over a root of another type,
      // such as the LinearLayout roots the other bindings expect.
      return new VideoFeedBinding((FrameLayout) rootView, btnHistory, loadingGlobal, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a FrameLayout screen with a history image, a global progress bar and a
 * ViewPager2, inflated from fragment_video_feed. Both inflate overloads end in bind. bind looks up
 * the three ids in order and throws a NullPointerException naming the first one it cannot find.
 * Every view it looks up becomes a field.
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

/**
 * FragmentVideoFeedBinding: 对应布局文件 {@code fragment_video_feed}
 */
public final class FragmentVideoFeedBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ProgressBar loadingGlobal;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given. bind is the path that checks their presence before calling this.
   */
  public FragmentVideoFeedBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnHistory,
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
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    // Attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_video_feed, parent, false);
    if (attachToParent) {
      // This needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFeedBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves the missing one here.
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

      // The cast requires a FrameLayout root and throws ClassCastException otherwise, even after
      // all three lookups succeed.
      return new FragmentVideoFeedBinding((FrameLayout) rootView, btnHistory, loadingGlobal,
          viewPager);
    }
    // Builds the message from the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

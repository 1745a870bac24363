/*
 * Binds a layout whose only required view is its FrameLayout root, so there is no child lookup and
 * bind can only fail on a null or non-FrameLayout view. The root is exposed twice, as root and
 * rootAlias, which are the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youmin.xunjiebrowser.R;

/**
 * Resources: R.layout.activity_hot_search.
 */
public final class ActivityHotSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Same reference as root, taken from the same view in bind; there is no separate view behind it.
   */
  @NonNull
  public final FrameLayout rootAlias;

  public ActivityHotSearchBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootAlias) {
    this.root = root;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSearchBinding bind(@NonNull View rootView) {
    // A run-time check, since the annotation does not stop a null; without it the null would pass
    // both casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootViewAlias = (FrameLayout) rootView;
    return new ActivityHotSearchBinding((FrameLayout) rootView, rootViewAlias);
  }
}

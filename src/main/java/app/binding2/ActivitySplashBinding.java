/*
 * Binds the splash screen layout under a ConstraintLayout root, giving typed access to two frame
 * layouts, a progress bar, the app name text and a skip view. bind looks up seven children in a
 * fixed order; ivCover and tvHint are among them, so they must be present even though the binding
 * has no field for them. Any absent child ends the lookup and raises a NullPointerException naming
 * that child's resource, and inflate goes through the same bind after building
 * R.layout.activity_splash.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youmin.xunjiebrowser.R;

/**
 * Resources: R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TextView tvAppName;

  /**
   * Typed as plain View, so callers get only View methods without a cast whatever class the layout
   * uses for this id.
   */
  @NonNull
  public final View viewSkip;

  public ActivitySplashBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout firstFrameLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout secondFrameLayout, @NonNull TextView tvAppName, @NonNull View viewSkip) {
    this.root = root;
    this.firstFrameLayout = firstFrameLayout;
    this.progressBar = progressBar;
    this.secondFrameLayout = secondFrameLayout;
    this.tvAppName = tvAppName;
    this.viewSkip = viewSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left either by return or by break with id set to the missing view, so the code
    // after it always has a failing id.
    missingId: {
      id = R.id.firstFrameLayout;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      // Looked up only to confirm it exists; if it is missing, bind throws here before progressBar
      // is searched.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondFrameLayout;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Same presence check as ivCover: a layout lacking tvHint makes bind throw even though
      // tvHint is not kept.
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.viewSkip;
      View viewSkip = ViewBindings.findChildViewById(rootView, id);
      if (viewSkip == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a ViewGroup root of another
      // class passes every lookup and then fails here with ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, firstFrameLayout, progressBar,
          secondFrameLayout, tvAppName, viewSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

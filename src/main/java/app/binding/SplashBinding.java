/*
 * Binds the activity_splash layout: a ConstraintLayout root with two frame containers, a progress
 * bar, an app-name text view and a plain view. inflate builds the tree and passes it to bind,
 * which checks seven ids in a fixed order and throws naming the first one absent. ivCover and
 * tvHint take part in that check though no field holds them, so the layout must contain all seven
 * for bind to succeed.
 */
package app.binding;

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

import com.galtario.freedom.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TextView tvAppName;

  /**
   * viewSkip is typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewSkip;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout firstFrameLayout,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout secondFrameLayout,
      @NonNull TextView tvAppName, @NonNull View viewSkip) {
    this.rootView = rootView;
    this.firstFrameLayout = firstFrameLayout;
    this.progressBar = progressBar;
    this.secondFrameLayout = secondFrameLayout;
    this.tvAppName = tvAppName;
    this.viewSkip = viewSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent guides layout params only. The next step attaches, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.firstFrameLayout;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // ivCover is checked between firstFrameLayout and progressBar, so when it is absent, the
      // later ids are not examined.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new SplashBinding((ConstraintLayout) rootView, firstFrameLayout, progressBar,
          secondFrameLayout, tvAppName, viewSkip);
    }
    // Example: without tvHint, the five earlier lookups pass, id is R.id.tvHint, and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

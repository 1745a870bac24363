/*
 * Binds the floating ball layout, exposing only its FrameLayout root. bind still requires a child
 * with id tvBall, so a layout without it fails with a NullPointerException naming that id, though
 * the TextView itself is not kept. inflate builds R.layout.layout_float_ball and routes it through
 * the same check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youmin.xunjiebrowser.R;

/**
 * Resources: R.layout.layout_float_ball.
 */
public final class LayoutFloatBallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public LayoutFloatBallBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only informs layout params, and attaching below requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_float_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatBallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A single check, but a missing tvBall still breaks out with id set to R.id.tvBall for the
    // message.
    missingId: {
      id = R.id.tvBall;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      // Built with the root alone once tvBall is confirmed; the cast fails for a root that is not
      // a FrameLayout.
      return new LayoutFloatBallBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the screen-capture permission layout, which exposes nothing but its FrameLayout root.
 * inflate builds the tree from R.layout.activity_screen_capture_permission and bind only casts the
 * given view, so a root of another type fails with ClassCastException.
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
 * Resources: R.layout.activity_screen_capture_permission.
 */
public final class ActivityScreenCapturePermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public ActivityScreenCapturePermissionBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScreenCapturePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenCapturePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_screen_capture_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenCapturePermissionBinding bind(@NonNull View rootView) {
    // Without this guard a null would pass the cast unchanged and be stored as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityScreenCapturePermissionBinding((FrameLayout) rootView);
  }
}

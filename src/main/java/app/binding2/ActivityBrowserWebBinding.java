/*
 * Binds the web-page screen layout, exposing its progress bar, title bar and web container as
 * typed fields. inflate builds the tree from R.layout.activity_browser_web and hands it to bind,
 * which looks up the three children in turn and stops at the first one that is absent, throwing
 * with its resource name. The root must be a LinearLayout because bind casts it before building
 * the instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.kit.widget.TitleBarView;
import com.youmin.xunjiebrowser.R;

/**
 * Resources: R.layout.activity_browser_web.
 */
public final class ActivityBrowserWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final FrameLayout webContainer;

  public ActivityBrowserWebBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar,
      @NonNull TitleBarView titleBar, @NonNull FrameLayout webContainer) {
    this.root = root;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBrowserWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching follows below when requested, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_browser_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id pointing at the first child not found; if progressBar is absent, titleBar
    // and webContainer are never searched.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityBrowserWebBinding((LinearLayout) rootView, progressBar, titleBar,
          webContainer);
    }
    // Reached only through a break, so id here always names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

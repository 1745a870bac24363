/*
 * Holds typed references to a screen made of a title bar and a WebView, inflated from
 * activity_protocol. Inflation goes through bind, which looks up both ids in order. A missing view
 * makes bind throw a NullPointerException naming it. The root must be a LinearLayout for the final
 * cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;
import com.galtario.kit.widget.TitleBarView;

/**
 * ActivityProtocolBinding: 对应布局文件 {@code activity_protocol}
 */
public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final WebView webView;

  /**
   * Takes views that are already resolved; bind is the path that checks them against the layout
   * before calling this.
   */
  public ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root; parent only supplies layout params
    // until the optional addView below.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this order, so when both views are absent the message names titleBar, not
    // webView.
    missingId: {
      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new ActivityProtocolBinding((LinearLayout) rootView, titleBar, webView);
    }
    // The message carries the full resource name of the id that was left in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

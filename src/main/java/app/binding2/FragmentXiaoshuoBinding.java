/*
 * Binds the fragment layout built from R.layout.fragment_xiaoshuo, exposing a floating back image,
 * a StatusBarView and a WebView under a RelativeLayout root. bind searches the three children in
 * order and throws on the first absent one with its resource name. Two fields take names different
 * from their ids: statusBar comes from R.id.status_bar and webView from R.id.webView2, so layout
 * edits must keep those ids rather than the field names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.kit.widget.StatusBarView;
import com.youmin.xunjiebrowser.R;

/**
 * Resources: R.layout.fragment_xiaoshuo.
 */
public final class FragmentXiaoshuoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView btnFloatBack;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Found under R.id.webView2, not under an id named webView.
   */
  @NonNull
  public final WebView webView;

  public FragmentXiaoshuoBinding(@NonNull RelativeLayout root,
      @NonNull ImageView btnFloatBack, @NonNull StatusBarView statusBar, @NonNull WebView webView) {
    this.root = root;
    this.btnFloatBack = btnFloatBack;
    this.statusBar = statusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentXiaoshuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXiaoshuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_xiaoshuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXiaoshuoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A missing btnFloatBack stops the search before status_bar or webView2 are tried, so only the
    // first absence is ever reported.
    missingId: {
      id = R.id.btnFloatBack;
      ImageView btnFloatBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.webView2;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Cast to RelativeLayout after all three lookups; a root of another ViewGroup class fails
      // here with ClassCastException.
      return new FragmentXiaoshuoBinding((RelativeLayout) rootView, btnFloatBack, statusBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

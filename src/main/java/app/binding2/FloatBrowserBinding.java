/*
 * Wraps an inflated floating-browser layout and exposes its header, close button, search field,
 * progress bar, web view and nested banner slot as typed, non-null fields. Callers either inflate
 * the layout through one of the inflate overloads, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by ID in a fixed order and
 * throws on the first one that is absent, so a built instance holds every view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youmin.xunjiebrowser.R;

import app.binding.BannerAdSlotBinding;

public final class FloatBrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerAdSlotBinding bannerAdSlot;

  @NonNull
  public final RelativeLayout browserHeader;

  @NonNull
  public final TextView btnCloseBrowser;

  @NonNull
  public final EditText etFloatSearch;

  @NonNull
  public final ProgressBar floatProgressBar;

  @NonNull
  public final WebView floatWebView;

  public FloatBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAdSlotBinding bannerAdSlot, @NonNull RelativeLayout browserHeader,
      @NonNull TextView btnCloseBrowser, @NonNull EditText etFloatSearch,
      @NonNull ProgressBar floatProgressBar, @NonNull WebView floatWebView) {
    this.rootView = rootView;
    this.bannerAdSlot = bannerAdSlot;
    this.browserHeader = browserHeader;
    this.btnCloseBrowser = btnCloseBrowser;
    this.etFloatSearch = etFloatSearch;
    this.floatProgressBar = floatProgressBar;
    this.floatWebView = floatWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater returns the layout's own root rather than
    // the parent. The parent only supplies layout params here, and attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_float_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatBrowserBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for any failed lookup. Each check breaks out with id still
    // holding the ID that failed, and only the path where every lookup succeeds returns from
    // inside the block.
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The banner child is bound as soon as it is found, so any failure inside its own bind
      // surfaces before the remaining lookups run.
      BannerAdSlotBinding bindingBannerAdSlot = BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.browserHeader;
      RelativeLayout browserHeader = ViewBindings.findChildViewById(rootView, id);
      if (browserHeader == null) {
        break missingId;
      }

      id = R.id.btnCloseBrowser;
      TextView btnCloseBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBrowser == null) {
        break missingId;
      }

      id = R.id.etFloatSearch;
      EditText etFloatSearch = ViewBindings.findChildViewById(rootView, id);
      if (etFloatSearch == null) {
        break missingId;
      }

      id = R.id.floatProgressBar;
      ProgressBar floatProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (floatProgressBar == null) {
        break missingId;
      }

      id = R.id.floatWebView;
      WebView floatWebView = ViewBindings.findChildViewById(rootView, id);
      if (floatWebView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind requires the layout's top element to be that
      // type or it throws ClassCastException.
      return new FloatBrowserBinding((LinearLayout) rootView, bindingBannerAdSlot, browserHeader,
          btnCloseBrowser, etFloatSearch, floatProgressBar, floatWebView);
    }
    // Turns the failed numeric ID into its resource name for the message. For example, if no
    // floatWebView child exists, id still holds R.id.floatWebView when the block is left, and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

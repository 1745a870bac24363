/*
 * Wraps the banner slot layout, whose root and only required child, container, are both
 * FrameLayouts. This binding has no inflate overload without a parent, so callers pass parent and
 * attachToParent explicitly. ActivityRiddleBinding calls bind directly on the slot it includes,
 * which makes container a requirement for that screen too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * Holds the views of layout_banner_ad_slot, the banner slot that screens include as bannerAdSlot;
 * the root is a FrameLayout.
 */
public final class BannerAdSlotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private BannerAdSlotBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the slot's own root; attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.layout_banner_ad_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdSlotBinding bind(@NonNull View rootView) {
    // Only one child is required, so bind can fail only if container is missing or the root is not
    // a FrameLayout.
    int id = R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BannerAdSlotBinding((FrameLayout) rootView, container);
  }
}

/*
 * Wraps the floating speech layout: a nested banner slot binding, cancel and search buttons, and
 * hint, partial and status text views. Both inflate overloads end in bind, which resolves the
 * children by ID one after another and throws on the first one missing. bind also requires a
 * tvSpeechTitle child, yet the instance keeps no reference to it, so callers who need that view
 * must find it on the root themselves.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youmin.xunjiebrowser.R;

import app.binding.BannerAdSlotBinding;

public final class FloatSpeechBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, built by BannerAdSlotBinding.bind from the child found under the
   * bannerAdSlot ID.
   */
  @NonNull
  public final BannerAdSlotBinding bannerAdSlot;

  @NonNull
  public final TextView btnSpeechCancel;

  @NonNull
  public final TextView btnSpeechSearch;

  @NonNull
  public final TextView tvSpeechHint;

  @NonNull
  public final TextView tvSpeechPartial;

  @NonNull
  public final TextView tvSpeechStatus;

  public FloatSpeechBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAdSlotBinding bannerAdSlot, @NonNull TextView btnSpeechCancel,
      @NonNull TextView btnSpeechSearch, @NonNull TextView tvSpeechHint,
      @NonNull TextView tvSpeechPartial, @NonNull TextView tvSpeechStatus) {
    this.rootView = rootView;
    this.bannerAdSlot = bannerAdSlot;
    this.btnSpeechCancel = btnSpeechCancel;
    this.btnSpeechSearch = btnSpeechSearch;
    this.tvSpeechHint = tvSpeechHint;
    this.tvSpeechPartial = tvSpeechPartial;
    this.tvSpeechStatus = tvSpeechStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time, so bind gets the layout's own root. When
    // attachToParent is true, the root is added to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_float_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatSpeechBinding bind(@NonNull View rootView) {
    int id;
    // Seven IDs are checked in order: bannerAdSlot, the two buttons, the three texts kept as
    // fields, then tvSpeechTitle. The first failure leaves its ID in id.
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The banner child is bound immediately, before the remaining lookups, so its own bind runs
      // even if a later view turns out to be missing.
      BannerAdSlotBinding bindingBannerAdSlot = BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.btnSpeechCancel;
      TextView btnSpeechCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeechCancel == null) {
        break missingId;
      }

      id = R.id.btnSpeechSearch;
      TextView btnSpeechSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeechSearch == null) {
        break missingId;
      }

      id = R.id.tvSpeechHint;
      TextView tvSpeechHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechHint == null) {
        break missingId;
      }

      id = R.id.tvSpeechPartial;
      TextView tvSpeechPartial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechPartial == null) {
        break missingId;
      }

      id = R.id.tvSpeechStatus;
      TextView tvSpeechStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechStatus == null) {
        break missingId;
      }

      // Checked for presence only. The local is never passed to the constructor, yet a layout
      // without tvSpeechTitle still fails here.
      id = R.id.tvSpeechTitle;
      TextView tvSpeechTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FloatSpeechBinding((LinearLayout) rootView, bindingBannerAdSlot, btnSpeechCancel,
          btnSpeechSearch, tvSpeechHint, tvSpeechPartial, tvSpeechStatus);
    }
    // For example, a layout lacking only tvSpeechTitle reaches this line with id set to
    // R.id.tvSpeechTitle, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

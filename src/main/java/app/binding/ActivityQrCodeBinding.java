/*
 * Holds typed references to the views of the activity_qr_code layout: an input field, two text
 * buttons, an image, a progress bar and four text labels. Both inflate overloads end in bind,
 * which looks up ten ids in a fixed order. The first id it cannot find ends the lookup with a
 * NullPointerException naming that id. The banner slot must be present and is wrapped in its own
 * binding, but only the nine other child views become fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * ActivityQrCodeBinding: 对应布局文件 {@code activity_qr_code}
 */
public final class ActivityQrCodeBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnGenerate;

  @NonNull
  public final TextView btnOpenLink;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Parameters follow the field order. bind passes them positionally, so any reordering here must
   * be matched in the call at the end of bind.
   */
  public ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGenerate,
      @NonNull TextView btnOpenLink, @NonNull EditText etContent, @NonNull ImageView ivQr,
      @NonNull ProgressBar loading, @NonNull TextView tvContentType, @NonNull TextView tvHint,
      @NonNull TextView tvResultTip, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.btnOpenLink = btnOpenLink;
    this.etContent = etContent;
    this.ivQr = ivQr;
    this.loading = loading;
    this.tvContentType = tvContentType;
    this.tvHint = tvHint;
    this.tvResultTip = tvResultTip;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so a break leaves the missing id here for the error
    // message.
    int id;
    missingId: {
      // bannerAdSlot is checked first, so its absence is reported ahead of any other missing view.
      id = R.id.bannerAdSlot;
      // The lookup is typed as a plain View because BannerAdSlotBinding.bind takes the slot's root
      // view rather than a specific subclass.
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The nested binding is built from the slot's root. It is not passed to the constructor, so
      // this class exposes no field for the slot.
      BannerAdSlotBinding binding_bannerAdSlot = BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.btnGenerate;
      TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnOpenLink;
      TextView btnOpenLink = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLink == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvResultTip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all ten lookups succeed.
      return new ActivityQrCodeBinding((LinearLayout) rootView, btnGenerate, btnOpenLink, etContent,
          ivQr, loading, tvContentType, tvHint, tvResultTip, tvResultTitle);
    }
    // getResourceName expands the numeric id into its full resource name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

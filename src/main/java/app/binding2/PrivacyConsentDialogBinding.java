/*
 * Wraps the privacy consent dialog layout, exposing its content text and its cancel and confirm
 * text views. bind resolves tv_cancel, tv_content, tv_sure and tv_title in that order and builds
 * the binding only when all four exist. Otherwise it throws, naming the first missing ID. tv_title
 * is checked but not kept.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youmin.xunjiebrowser.R;

public final class PrivacyConsentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  public PrivacyConsentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the dialog content is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here, and the root is added to it below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_privacy_consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyConsentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the code after the block with id naming that view; only full
    // success returns the binding.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Typed as AppCompatTextView rather than TextView, but it only gates construction because
      // the reference is dropped afterwards.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one or this throws
      // ClassCastException.
      return new PrivacyConsentDialogBinding((LinearLayout) rootView, tvCancel, tvContent, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing ID is reported by resource name, looked up through the root view's own
    // Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

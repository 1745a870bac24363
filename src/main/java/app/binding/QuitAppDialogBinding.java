/*
 * Binds the quit dialog layout, exposing its two action text views, actvCancle and actvDelte, plus
 * a nested binding for the banner slot. The inflate overloads create the tree and call bind. bind
 * resolves six children in order, wraps the banner view in its own binding, and throws with the
 * name of the first absent view. Every field is final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class QuitAppDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvCancle;

  @NonNull
  public final AppCompatTextView actvDelte;

  /**
   * Unlike the other fields, this holds the nested binding built in bind, so callers work with the
   * slot through its binding object rather than through a raw View.
   */
  @NonNull
  public final BannerAdSlotBinding bannerAdSlot;

  public QuitAppDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvCancle, @NonNull AppCompatTextView actvDelte,
      @NonNull BannerAdSlotBinding bannerAdSlot) {
    this.rootView = rootView;
    this.actvCancle = actvCancle;
    this.actvDelte = actvDelte;
    this.bannerAdSlot = bannerAdSlot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuitAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuitAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, and attaching happens below only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_quit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuitAppDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actv_cancle;
      AppCompatTextView actvCancle = ViewBindings.findChildViewById(rootView, id);
      if (actvCancle == null) {
        break missingId;
      }

      id = R.id.actv_delte;
      AppCompatTextView actvDelte = ViewBindings.findChildViewById(rootView, id);
      if (actvDelte == null) {
        break missingId;
      }

      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The nested bind runs between lookups, so an exception from it stops cl_content, tvDesc and
      // tvTitle from ever being checked.
      BannerAdSlotBinding binding_bannerAdSlot = BannerAdSlotBinding.bind(bannerAdSlot);

      // cl_content, tvDesc and tvTitle are required for bind to succeed, even though no field
      // keeps them.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new QuitAppDialogBinding((ConstraintLayout) rootView, actvCancle, actvDelte,
          binding_bannerAdSlot);
    }
    // If only tvDesc is missing, the four earlier lookups succeed and id still names tvDesc here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

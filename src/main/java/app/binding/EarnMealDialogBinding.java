/*
 * Binds dialog_earn_meal, exposing its root, the meal options container and the cancel and confirm
 * text views. Construction goes from inflate to bind, and bind builds no instance unless all three
 * child ids resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * ViewBinding 风格 holder。
 */
public final class EarnMealDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout layoutMealOptions;

  /**
   * Parameter order differs from field order: the options container comes second, before the two
   * buttons. btnCancel and btnConfirm share the TextView type, so mixing them up still compiles.
   */
  public EarnMealDialogBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMealOptions,
      @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutMealOptions = layoutMealOptions;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnMealDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnMealDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from that parent without
    // being attached. Attachment happens only through addView, when requested.
    View root = inflater.inflate(R.layout.dialog_earn_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnMealDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.layoutMealOptions;
      LinearLayout layoutMealOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMealOptions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the field type; a layout with another root class
      // throws ClassCastException here.
      return new EarnMealDialogBinding((LinearLayout) rootView, layoutMealOptions, btnCancel,
          btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

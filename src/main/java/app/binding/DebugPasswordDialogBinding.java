/*
 * Holds typed references to the debug password dialog's input field, developer-mode switch and
 * cancel and confirm text views. inflate builds dialog_debug_password and passes the tree to bind.
 * bind requires seven ids to resolve but keeps only four of them, plus the root. As a result,
 * clContent, layoutDevMode and tvTitle must exist in the layout even though callers cannot reach
 * them through this object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class DebugPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final SwitchCompat switchDeveloperMode;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * tvCancel and tvConfirm share a type, so swapping those two arguments compiles and silently
   * crosses the button references. Keep callers in this parameter order.
   */
  public DebugPasswordDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull EditText etPassword,
      @NonNull SwitchCompat switchDeveloperMode,
      @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.switchDeveloperMode = switchDeveloperMode;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_debug_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in a fixed order, and the first miss ends the search. If both etPassword and
    // tvConfirm are absent, the exception names etPassword only, because id still holds that value
    // when the break happens.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.layoutDevMode;
      LinearLayout layoutDevMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevMode == null) {
        break missingId;
      }
      id = R.id.switchDeveloperMode;
      SwitchCompat switchDeveloperMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDeveloperMode == null) {
        break missingId;
      }
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new DebugPasswordDialogBinding((ConstraintLayout) rootView, etPassword,
          switchDeveloperMode, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

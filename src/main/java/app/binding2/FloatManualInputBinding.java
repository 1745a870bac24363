/*
 * Wraps the manual-input floating layout, giving typed access to its text field and its confirm
 * and cancel buttons. Both inflate overloads end in bind, which resolves the three children by ID
 * and builds an instance only when every one is found, so callers can use all fields without null
 * checks.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youmin.xunjiebrowser.R;

public final class FloatManualInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelManual;

  @NonNull
  public final TextView btnConfirmManual;

  @NonNull
  public final EditText etManualInput;

  public FloatManualInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelManual, @NonNull TextView btnConfirmManual,
      @NonNull EditText etManualInput) {
    this.rootView = rootView;
    this.btnCancelManual = btnCancelManual;
    this.btnConfirmManual = btnConfirmManual;
    this.etManualInput = etManualInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatManualInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root detached from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and handled by addView below, so bind always receives the inflated
    // root itself. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_manual_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatManualInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, confirm, input. The first missing view breaks out with id
    // still naming it, and the code after the block reports that ID.
    missingId: {
      id = R.id.btnCancelManual;
      TextView btnCancelManual = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelManual == null) {
        break missingId;
      }

      id = R.id.btnConfirmManual;
      TextView btnConfirmManual = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmManual == null) {
        break missingId;
      }

      id = R.id.etManualInput;
      EditText etManualInput = ViewBindings.findChildViewById(rootView, id);
      if (etManualInput == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new FloatManualInputBinding((LinearLayout) rootView, btnCancelManual, btnConfirmManual,
          etManualInput);
    }
    // The exception message carries the resource name of the failed ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the floating menu layout and exposes its five text buttons and one divider view as
 * non-null fields. Both inflate overloads delegate to bind, which checks each child by ID in the
 * order the fields are declared. It throws a NullPointerException naming the first missing child,
 * so an instance exists only when the layout holds all six views.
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

public final class FloatMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseFloat;

  @NonNull
  public final TextView btnManualInput;

  @NonNull
  public final TextView btnSelectOcr;

  @NonNull
  public final TextView btnShowBrowser;

  @NonNull
  public final TextView btnSpeech;

  /**
   * Typed as a plain View, so any view class under the dividerSpeech ID satisfies the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View dividerSpeech;

  public FloatMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCloseFloat,
      @NonNull TextView btnManualInput, @NonNull TextView btnSelectOcr,
      @NonNull TextView btnShowBrowser, @NonNull TextView btnSpeech, @NonNull View dividerSpeech) {
    this.rootView = rootView;
    this.btnCloseFloat = btnCloseFloat;
    this.btnManualInput = btnManualInput;
    this.btnSelectOcr = btnSelectOcr;
    this.btnShowBrowser = btnShowBrowser;
    this.btnSpeech = btnSpeech;
    this.dividerSpeech = dividerSpeech;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the menu root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. Adding the root to it happens
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_float_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each found view stays in a local until the end, so nothing is kept if a later lookup fails.
    // For example, a missing btnSpeech discards the four buttons already found and throws.
    missingId: {
      id = R.id.btnCloseFloat;
      TextView btnCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFloat == null) {
        break missingId;
      }

      id = R.id.btnManualInput;
      TextView btnManualInput = ViewBindings.findChildViewById(rootView, id);
      if (btnManualInput == null) {
        break missingId;
      }

      id = R.id.btnSelectOcr;
      TextView btnSelectOcr = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOcr == null) {
        break missingId;
      }

      id = R.id.btnShowBrowser;
      TextView btnShowBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBrowser == null) {
        break missingId;
      }

      id = R.id.btnSpeech;
      TextView btnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeech == null) {
        break missingId;
      }

      id = R.id.dividerSpeech;
      // Unlike the buttons, this lookup asks only for a View, so no narrower type is needed.
      View dividerSpeech = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpeech == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other top element fails here with
      // ClassCastException.
      return new FloatMenuBinding((LinearLayout) rootView, btnCloseFloat, btnManualInput,
          btnSelectOcr, btnShowBrowser, btnSpeech, dividerSpeech);
    }
    // Resolves the failed ID to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the selection overlay layout, which has a FrameLayout root holding a custom
 * SelectionRectView and cancel and confirm buttons. Both inflate overloads delegate to bind, which
 * finds the three children by ID and builds the binding only when all of them are present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenretra.zjivf.floatbrowser.SelectionRectView;
import com.youmin.xunjiebrowser.R;

public final class FloatSelectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancelSelect;

  @NonNull
  public final TextView btnConfirmOcr;

  /**
   * Typed as SelectionRectView, so the view under this ID must be that class for the lookup result
   * to be assigned.
   */
  @NonNull
  public final SelectionRectView selectionView;

  public FloatSelectionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancelSelect,
      @NonNull TextView btnConfirmOcr, @NonNull SelectionRectView selectionView) {
    this.rootView = rootView;
    this.btnCancelSelect = btnCancelSelect;
    this.btnConfirmOcr = btnConfirmOcr;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the overlay, and
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.layout_float_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, confirm, selection view. id keeps the last ID tried, which
    // is the one reported if a lookup fails.
    missingId: {
      id = R.id.btnCancelSelect;
      TextView btnCancelSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSelect == null) {
        break missingId;
      }

      id = R.id.btnConfirmOcr;
      TextView btnConfirmOcr = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOcr == null) {
        break missingId;
      }

      id = R.id.selectionView;
      SelectionRectView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      // This root is cast to FrameLayout, unlike the LinearLayout roots of the other bindings, so
      // the layout's top element must be a FrameLayout.
      return new FloatSelectionBinding((FrameLayout) rootView, btnCancelSelect, btnConfirmOcr,
          selectionView);
    }
    // Reports the failing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

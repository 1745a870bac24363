/*
 * Binds the activity_tool layout, a LinearLayout root with a banner slot and a sections container.
 * inflate builds the tree and passes it to bind. bind requires the banner slot and then the
 * sections container, and throws with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class ToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSections;

  public ToolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSections) {
    this.rootView = rootView;
    this.layoutSections = layoutSections;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attachToParent set to true then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The banner slot is checked first, so a layout lacking both views reports bannerAdSlot.
      BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.layoutSections;
      LinearLayout layoutSections = ViewBindings.findChildViewById(rootView, id);
      if (layoutSections == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else this cast throws ClassCastException.
      return new ToolBinding((LinearLayout) rootView, layoutSections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one tool section layout, a section title and a nested RecyclerView grid under a root
 * LinearLayout, to typed final fields. Both inflate overloads end in bind. bind looks up the two
 * views in order and throws at the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class ItemToolSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvSectionGrid;

  @NonNull
  public final TextView tvSectionTitle;

  public ItemToolSectionBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvSectionGrid,
      @NonNull TextView tvSectionTitle) {
    this.root = root;
    this.rvSectionGrid = rvSectionGrid;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemToolSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the section's own root
    // reaches bind. The manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tool_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvSectionGrid;
      RecyclerView rvSectionGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionGrid == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new ItemToolSectionBinding((LinearLayout) rootView, rvSectionGrid, tvSectionTitle);
    }
    // If rvSectionGrid is missing, id is R.id.rvSectionGrid here, because that lookup runs before
    // the title lookup, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

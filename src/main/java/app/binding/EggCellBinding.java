/*
 * Wraps one item_egg_cell view: a FrameLayout root holding a coin FrameLayout, a result
 * LinearLayout and four text views. inflate builds the cell and passes it to bind. bind resolves
 * the six children in a fixed order and returns a binding, or throws naming the first id it could
 * not find. Every field is final and set once, so each binding belongs to one inflated cell.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class EggCellBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView tvEgg;

  @NonNull
  public final TextView tvHammer;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPoints;

  public EggCellBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutCoin,
      @NonNull LinearLayout layoutResult, @NonNull TextView tvEgg, @NonNull TextView tvHammer,
      @NonNull TextView tvMine, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.layoutCoin = layoutCoin;
    this.layoutResult = layoutResult;
    this.tvEgg = tvEgg;
    this.tvHammer = tvHammer;
    this.tvMine = tvMine;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EggCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the cell gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EggCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only guides layout params here. Attachment is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_egg_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EggCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.layoutCoin;
      // Lookups search only the descendants of rootView, so an id placed on the root itself is not
      // found and fails the bind.
      FrameLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.tvEgg;
      TextView tvEgg = ViewBindings.findChildViewById(rootView, id);
      if (tvEgg == null) {
        break missingId;
      }

      id = R.id.tvHammer;
      TextView tvHammer = ViewBindings.findChildViewById(rootView, id);
      if (tvHammer == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new EggCellBinding((FrameLayout) rootView, layoutCoin, layoutResult, tvEgg, tvHammer,
          tvMine, tvPoints);
    }
    // Example: a cell missing only tvPoints passes five checks, leaves the block with id equal to
    // R.id.tvPoints, and throws with that name appended to the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

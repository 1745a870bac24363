/*
 * Wraps the inflated home fragment layout so callers get typed references to its grid card, extra
 * section and grid list instead of looking views up by id. Either inflate overload builds the view
 * tree and hands it to bind, which resolves each required child in a fixed order and constructs
 * the instance. bind can also be called directly on a tree inflated elsewhere. The object holds
 * nothing beyond final view references set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;
import com.galtario.kit.widget.StatusBarView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardHomeGrid;

  @NonNull
  public final ConstraintLayout layoutHomeExtra;

  @NonNull
  public final RecyclerView rvHomeGrid;

  public HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardHomeGrid,
      @NonNull ConstraintLayout layoutHomeExtra, @NonNull RecyclerView rvHomeGrid) {
    this.rootView = rootView;
    this.cardHomeGrid = cardHomeGrid;
    this.layoutHomeExtra = layoutHomeExtra;
    this.rvHomeGrid = rvHomeGrid;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params, and bind always receives the layout's own root rather than the parent. A caller
    // passing true must supply a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view; if
    // cardHomeGrid is found but layoutHomeExtra is not, the error reports layoutHomeExtra.
    int id;
    missingId: {
      id = R.id.cardHomeGrid;
      CardView cardHomeGrid = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeGrid == null) {
        break missingId;
      }

      id = R.id.layoutHomeExtra;
      ConstraintLayout layoutHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeExtra == null) {
        break missingId;
      }

      id = R.id.rvHomeGrid;
      RecyclerView rvHomeGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeGrid == null) {
        break missingId;
      }

      // The status bar, title and header background are required views, and bind throws if any is
      // absent even though they are not stored in fields.
      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvHomeTitle;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.viewHomeHeaderBg;
      ImageView viewHomeHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeHeaderBg == null) {
        break missingId;
      }

      return new HomeFragmentBinding((ConstraintLayout) rootView, cardHomeGrid, layoutHomeExtra,
          rvHomeGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

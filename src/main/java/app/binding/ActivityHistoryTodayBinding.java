/*
 * Binds the views of the history-today layout to typed final fields: a refresh button, a progress
 * bar, a RecyclerView and two text views. Each inflate overload ends in bind. bind first requires
 * a banner slot, then looks up the other views in a fixed order, throws at the first missing one,
 * and otherwise wraps the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class ActivityHistoryTodayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  public ActivityHistoryTodayBinding(@NonNull LinearLayout root, @NonNull TextView btnRefresh,
      @NonNull ProgressBar loading, @NonNull RecyclerView recyclerView, @NonNull TextView tvDate,
      @NonNull TextView tvEmpty) {
    this.root = root;
    this.btnRefresh = btnRefresh;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHistoryTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so the layout_
    // attributes on the top element are ignored until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root and not the parent.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The banner slot is required and handed to BannerAdSlotBinding.bind ahead of the other
      // lookups, yet it gets no field of its own.
      BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.btnRefresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityHistoryTodayBinding((LinearLayout) rootView, btnRefresh, loading,
          recyclerView, tvDate, tvEmpty);
    }
    // id names whichever lookup failed first; if both loading and tvEmpty are missing, id is
    // R.id.loading, because loading is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

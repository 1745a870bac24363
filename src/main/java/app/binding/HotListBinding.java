/*
 * Binds activity_hot_list, a list screen with a title bar, a RecyclerView, a loading indicator, an
 * empty-state text, a refresh button and an update-time label. inflate builds the tree, and bind
 * resolves the banner ad slot first and then the six kept views. bind either returns a fully
 * populated instance or throws before any instance exists. A binding produced by bind therefore
 * carries all seven references.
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
import com.galtario.kit.widget.TitleBarView;

public final class HotListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * btnRefresh, tvEmpty and tvUpdateTime are all TextView, so the positional order alone decides
   * which field gets which view.
   */
  public HotListBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView btnRefresh,
      @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerView,
      @NonNull TitleBarView titleBar,
      @NonNull TextView tvEmpty,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.tvUpdateTime = tvUpdateTime;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched for below rootView through ViewBindings.findChildViewById. A matching id
   * elsewhere in the window does not satisfy the check.
   */
  @NonNull
  public static HotListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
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
      id = R.id.titleBar;
      // The generic lookup is cast at this assignment. A layout entry of a class other than
      // TitleBarView throws ClassCastException instead of taking the missing-id path.
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }
      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      return new HotListBinding((LinearLayout) rootView, btnRefresh, loading, recyclerView, titleBar,
          tvEmpty, tvUpdateTime);
    }
    // If recyclerView alone is missing, id equals R.id.recyclerView here, and the message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

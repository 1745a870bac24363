/*
 * Binds a video record list page's RecyclerView and its empty-state text. bind uses a labelled
 * block: when a view is missing, it breaks out with id still holding the ID that failed, and a
 * single throw after the block turns that ID into its resource name. The root is cast to
 * FrameLayout only on success.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * Holds one page of the video record list: the grid and the text shown when it is empty. The root
 * must be a FrameLayout.
 */
public final class FragmentVideoRecordListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  /**
   * Public, so a binding can be built without bind's lookups.
   */
  public FragmentVideoRecordListBinding(
      @NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecordListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordListBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so control gets past it only through break, and the code after
    // it runs only when a view is missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tvEmpty;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new FragmentVideoRecordListBinding((FrameLayout) rootView, recyclerView, emptyView);
    }
    // Example: if recyclerView is found but tvEmpty is not, id is R.id.tvEmpty here and the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

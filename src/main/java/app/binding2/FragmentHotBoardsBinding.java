/*
 * Binds the hot-boards fragment layout, exposing a loading bar, a tab row, a RecyclerView and an
 * empty-state text under a ConstraintLayout root. bind verifies seven children in order, and three
 * of them, scrollBoards, statusBar and tvTitle, are required but not kept in fields. A missing
 * child ends the search and its resource name goes into a NullPointerException. inflate and bind
 * share that path, so inflating a layout that lacks any of the seven fails at once rather than
 * later on first use.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.kit.widget.StatusBarView;
import com.youmin.xunjiebrowser.R;

/**
 * Resources: R.layout.fragment_hot_boards.
 */
public final class FragmentHotBoardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar hotLoading;

  @NonNull
  public final LinearLayout layoutBoardTabs;

  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final TextView tvEmpty;

  public FragmentHotBoardsBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar hotLoading, @NonNull LinearLayout layoutBoardTabs,
      @NonNull RecyclerView recyclerHot, @NonNull TextView tvEmpty) {
    this.root = root;
    this.hotLoading = hotLoading;
    this.layoutBoardTabs = layoutBoardTabs;
    this.recyclerHot = recyclerHot;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHotBoardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBoardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is a separate step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hot_boards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBoardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run hotLoading, layoutBoardTabs, recyclerHot, scrollBoards, statusBar, tvEmpty,
    // tvTitle; with both recyclerHot and tvTitle missing the message names recyclerHot, the
    // earlier one.
    missingId: {
      id = R.id.hotLoading;
      ProgressBar hotLoading = ViewBindings.findChildViewById(rootView, id);
      if (hotLoading == null) {
        break missingId;
      }

      id = R.id.layoutBoardTabs;
      LinearLayout layoutBoardTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoardTabs == null) {
        break missingId;
      }

      id = R.id.recyclerHot;
      RecyclerView recyclerHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHot == null) {
        break missingId;
      }

      // Presence-only check: the HorizontalScrollView is required but not kept after this test.
      id = R.id.scrollBoards;
      HorizontalScrollView scrollBoards = ViewBindings.findChildViewById(rootView, id);
      if (scrollBoards == null) {
        break missingId;
      }

      // Another presence-only check, searched by the id statusBar below rootView.
      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Final required view; it is not passed to the constructor.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHotBoardsBinding((ConstraintLayout) rootView, hotLoading, layoutBoardTabs,
          recyclerHot, tvEmpty);
    }
    // Reached only by break, so id is the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

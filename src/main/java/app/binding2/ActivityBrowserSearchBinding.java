/*
 * Wraps the search screen layout so callers reach its search field, history header, history list,
 * clear-history label and engine label through typed final fields instead of repeated lookups.
 * Callers either inflate, which builds the view tree from R.layout.activity_browser_search and
 * then binds it, or call bind on a tree they already have. bind checks every required child in a
 * fixed order and fails on the first one that is absent, so an instance returned by bind holds
 * five non-null child views plus the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youmin.xunjiebrowser.R;

/**
 * Resources: R.layout.activity_browser_search.
 */
public final class ActivityBrowserSearchBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given view to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout historyHeader;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvEngine;

  public ActivityBrowserSearchBinding(@NonNull LinearLayout root, @NonNull EditText etSearch,
      @NonNull LinearLayout historyHeader, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvClearHistory, @NonNull TextView tvEngine) {
    this.root = root;
    this.etSearch = etSearch;
    this.historyHeader = historyHeader;
    this.rvHistory = rvHistory;
    this.tvClearHistory = tvClearHistory;
    this.tvEngine = tvEngine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBrowserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the inflater can build
    // layout params for the root, and attaching is done by hand below. When attachToParent is true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_browser_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching so a break reports the right view; the order matters when
    // several are absent, e.g. with both etSearch and tvEngine gone the message names etSearch.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.historyHeader;
      LinearLayout historyHeader = ViewBindings.findChildViewById(rootView, id);
      if (historyHeader == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvClearHistory;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tvEngine;
      TextView tvEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvEngine == null) {
        break missingId;
      }

      return new ActivityBrowserSearchBinding((LinearLayout) rootView, etSearch, historyHeader,
          rvHistory, tvClearHistory, tvEngine);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

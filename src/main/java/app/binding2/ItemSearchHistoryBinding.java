/*
 * Binds a list-row layout whose root is itself the single TextView, so bind does no child lookup
 * and only casts. root and rootAlias refer to the same TextView, and a root of another type fails
 * with ClassCastException in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youmin.xunjiebrowser.R;

/**
 * Resources: R.layout.item_search_history.
 */
public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView rootAlias;

  public ItemSearchHistoryBinding(@NonNull TextView root, @NonNull TextView rootAlias) {
    this.root = root;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row; attaching is separate and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Catches a null up front; otherwise the cast would accept null and the binding would hold
    // null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootViewAlias = (TextView) rootView;
    return new ItemSearchHistoryBinding((TextView) rootView, rootViewAlias);
  }
}

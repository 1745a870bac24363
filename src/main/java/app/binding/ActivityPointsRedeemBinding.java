/*
 * Holds typed references to the views of the points redemption screen, built from the
 * activity_points_redeem layout resource. Both inflate overloads end in bind, and bind can also
 * wrap a tree that is already inflated. bind resolves every required id before the constructor
 * runs. A missing id makes bind throw a NullPointerException that names that id, so an instance
 * returned by bind never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;
import com.galtario.kit.widget.TitleBarView;

/**
 * ActivityPointsRedeemBinding: 对应布局文件 {@code activity_points_redeem}
 */
public final class ActivityPointsRedeemBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnRedeem;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCurrentPoints;

  @NonNull
  public final TextView tvShortfall;

  /**
   * Stores the views that are already resolved, without checking them; only bind verifies that
   * they came from the layout.
   */
  public ActivityPointsRedeemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRedeem,
      @NonNull TextView tvBalance, @NonNull TextView tvCost, @NonNull TextView tvCurrentPoints,
      @NonNull TextView tvShortfall) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.tvBalance = tvBalance;
    this.tvCost = tvCost;
    this.tvCurrentPoints = tvCurrentPoints;
    this.tvShortfall = tvShortfall;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. This way it returns the inflated root itself
    // rather than the parent, which bind needs. The parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_points_redeem, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsRedeemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after any break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btnRedeem;
      TextView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      // titleBar must be present for binding to succeed, but it is not kept as a field.
      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCurrentPoints;
      TextView tvCurrentPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoints == null) {
        break missingId;
      }

      id = R.id.tvShortfall;
      TextView tvShortfall = ViewBindings.findChildViewById(rootView, id);
      if (tvShortfall == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every id has been found.
      return new ActivityPointsRedeemBinding((LinearLayout) rootView, btnRedeem, tvBalance, tvCost,
          tvCurrentPoints, tvShortfall);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

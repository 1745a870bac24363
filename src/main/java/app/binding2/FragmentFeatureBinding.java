/*
 * Binds the feature fragment layout under a ConstraintLayout root, exposing btnFloat, danmuHot,
 * layoutSearch and tvEngine. bind checks six children in order, including layoutHotTitle and
 * tvFloatHint, which must exist although no field keeps them. The first absent child stops the
 * checks and is named in a NullPointerException; inflate builds R.layout.fragment_feature and
 * passes it through the same bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.kit.widget.DanmuView;
import com.youmin.xunjiebrowser.R;

/**
 * Resources: R.layout.fragment_feature.
 */
public final class FragmentFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnFloat;

  @NonNull
  public final DanmuView danmuHot;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView tvEngine;

  public FragmentFeatureBinding(@NonNull ConstraintLayout root, @NonNull TextView btnFloat,
      @NonNull DanmuView danmuHot, @NonNull LinearLayout layoutSearch,
      @NonNull TextView tvEngine) {
    this.root = root;
    this.btnFloat = btnFloat;
    this.danmuHot = danmuHot;
    this.layoutSearch = layoutSearch;
    this.tvEngine = tvEngine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the view being searched, so after a break it names the failure; e.g. a layout
    // without danmuHot reports danmuHot and never searches the four later ids.
    missingId: {
      id = R.id.btnFloat;
      TextView btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = R.id.danmuHot;
      DanmuView danmuHot = ViewBindings.findChildViewById(rootView, id);
      if (danmuHot == null) {
        break missingId;
      }

      // Checked for presence only; its absence fails bind just as a stored view's would.
      id = R.id.layoutHotTitle;
      LinearLayout layoutHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotTitle == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.tvEngine;
      TextView tvEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvEngine == null) {
        break missingId;
      }

      // Last required child; once it is found every check has passed and the instance is built.
      id = R.id.tvFloatHint;
      TextView tvFloatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHint == null) {
        break missingId;
      }

      // Five constructor arguments from six lookups: the two presence-only views are dropped here.
      return new FragmentFeatureBinding((ConstraintLayout) rootView, btnFloat, danmuHot,
          layoutSearch, tvEngine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

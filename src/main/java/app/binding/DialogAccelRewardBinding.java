/*
 * Binds the accelerate-reward dialog layout's button, points text and banner containers to typed
 * final fields. Each inflate overload ends in bind. bind checks the four views in order, throws at
 * the first missing id, and otherwise wraps the root LinearLayout. getRoot returns that root, for
 * use as the dialog's content view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class DialogAccelRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnWinOk;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final FrameLayout layoutBannerAd;

  @NonNull
  public final TextView tvWinPoints;

  public DialogAccelRewardBinding(@NonNull LinearLayout root, @NonNull TextView btnWinOk,
      @NonNull CardView cardBannerAd, @NonNull FrameLayout layoutBannerAd,
      @NonNull TextView tvWinPoints) {
    this.root = root;
    this.btnWinOk = btnWinOk;
    this.cardBannerAd = cardBannerAd;
    this.layoutBannerAd = layoutBannerAd;
    this.tvWinPoints = tvWinPoints;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogAccelRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccelRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the dialog's own root for bind.
    // Attaching happens only through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_accel_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccelRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnWinOk;
      TextView btnWinOk = ViewBindings.findChildViewById(rootView, id);
      if (btnWinOk == null) {
        break missingId;
      }

      id = R.id.cardBannerAd;
      CardView cardBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerAd == null) {
        break missingId;
      }

      id = R.id.layoutBannerAd;
      // cardBannerAd and layoutBannerAd are found separately under the root, so each id must exist
      // somewhere beneath it, whichever nesting the layout uses.
      FrameLayout layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }

      id = R.id.tvWinPoints;
      TextView tvWinPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvWinPoints == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAccelRewardBinding((LinearLayout) rootView, btnWinOk, cardBannerAd,
          layoutBannerAd, tvWinPoints);
    }
    // If, for example, tvWinPoints is missing, id is R.id.tvWinPoints here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

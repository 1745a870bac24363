/*
 * Binds the sign reward dialog layout, exposing btnWinOk, tvWinPoints and the banner ad card with
 * its FrameLayout as typed fields. The inflate overloads build the tree and call bind, which looks
 * up four children in order and throws on the first one absent. Every view it looks up becomes a
 * field. The root is stored as a LinearLayout.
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

public final class SignRewardDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnWinOk;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final FrameLayout layoutBannerAd;

  @NonNull
  public final TextView tvWinPoints;

  public SignRewardDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnWinOk,
      @NonNull CardView cardBannerAd, @NonNull FrameLayout layoutBannerAd,
      @NonNull TextView tvWinPoints) {
    this.rootView = rootView;
    this.btnWinOk = btnWinOk;
    this.cardBannerAd = cardBannerAd;
    this.layoutBannerAd = layoutBannerAd;
    this.tvWinPoints = tvWinPoints;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent shape the root's layout params, and
    // the tree is added by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignRewardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a tree missing only layoutBannerAd passes two checks
      // and then reports layoutBannerAd.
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
      FrameLayout layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }

      id = R.id.tvWinPoints;
      TextView tvWinPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvWinPoints == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout, or it throws
      // ClassCastException.
      return new SignRewardDialogBinding((LinearLayout) rootView, btnWinOk, cardBannerAd,
          layoutBannerAd, tvWinPoints);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

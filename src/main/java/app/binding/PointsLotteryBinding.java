/*
 * Binds the points lottery screen and exposes btnDraw, gridPrizes, tvRemain and tvSpinHint as
 * typed fields. Either inflate overload builds the tree from the lottery layout and passes it to
 * bind. bind checks six children in order, including a nested banner slot and a title bar, and
 * throws on the first one that is missing. The instance holds only final references set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;
import com.galtario.kit.widget.TitleBarView;

public final class PointsLotteryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDraw;

  @NonNull
  public final GridLayout gridPrizes;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvSpinHint;

  public PointsLotteryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDraw,
      @NonNull GridLayout gridPrizes, @NonNull TextView tvRemain, @NonNull TextView tvSpinHint) {
    this.rootView = rootView;
    this.btnDraw = btnDraw;
    this.gridPrizes = gridPrizes;
    this.tvRemain = tvRemain;
    this.tvSpinHint = tvSpinHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes layout params, and the tree is added
    // by hand afterwards. A caller passing true must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_points_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsLotteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The nested banner slot is bound here, before the other children are checked, so an
      // exception it raises ends bind before btnDraw is looked up.
      BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.btnDraw;
      TextView btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.gridPrizes;
      GridLayout gridPrizes = ViewBindings.findChildViewById(rootView, id);
      if (gridPrizes == null) {
        break missingId;
      }

      // The title bar must exist for bind to succeed, although no field of this binding holds it.
      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tvSpinHint;
      TextView tvSpinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinHint == null) {
        break missingId;
      }

      return new PointsLotteryBinding((LinearLayout) rootView, btnDraw, gridPrizes, tvRemain,
          tvSpinHint);
    }
    // id names the lookup that failed; if only gridPrizes is missing, bannerAdSlot and btnDraw
    // pass first and the message names gridPrizes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

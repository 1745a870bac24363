/*
 * Binds the item_lottery_prize layout, a LinearLayout root with the tvPrize and tvPrizeIcon
 * TextViews. inflate creates the root and always ends in bind. bind looks up both children by ID
 * and throws a NullPointerException naming the first one missing.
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

public final class LotteryPrizeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvPrizeIcon;

  public LotteryPrizeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrize,
      @NonNull TextView tvPrizeIcon) {
    this.rootView = rootView;
    this.tvPrize = tvPrize;
    this.tvPrizeIcon = tvPrizeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it while
    // returning the root itself. addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lottery_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryPrizeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvPrize;
      // Only descendants of rootView are searched, so a matching view elsewhere on screen does not
      // satisfy the lookup.
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tvPrizeIcon;
      TextView tvPrizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeIcon == null) {
        break missingId;
      }

      return new LotteryPrizeItemBinding((LinearLayout) rootView, tvPrize, tvPrizeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the game category layout, a root LinearLayout holding four LinearLayout
 * cards, to typed final fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind requires a banner slot and then each card, throwing at the first id it cannot find,
 * and otherwise wraps the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class ActivityGameCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout card2048;

  @NonNull
  public final LinearLayout cardRiddle;

  @NonNull
  public final LinearLayout cardSnake;

  @NonNull
  public final LinearLayout cardSokoban;

  public ActivityGameCategoryBinding(@NonNull LinearLayout root, @NonNull LinearLayout card2048,
      @NonNull LinearLayout cardRiddle, @NonNull LinearLayout cardSnake,
      @NonNull LinearLayout cardSokoban) {
    this.root = root;
    this.card2048 = card2048;
    this.cardRiddle = cardRiddle;
    this.cardSnake = cardSnake;
    this.cardSokoban = cardSokoban;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. addView runs
    // afterwards, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The banner slot must exist and is passed to BannerAdSlotBinding.bind before any card is
      // looked up, but no field here keeps it.
      BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.card2048;
      LinearLayout card2048 = ViewBindings.findChildViewById(rootView, id);
      if (card2048 == null) {
        break missingId;
      }

      id = R.id.cardRiddle;
      LinearLayout cardRiddle = ViewBindings.findChildViewById(rootView, id);
      if (cardRiddle == null) {
        break missingId;
      }

      id = R.id.cardSnake;
      LinearLayout cardSnake = ViewBindings.findChildViewById(rootView, id);
      if (cardSnake == null) {
        break missingId;
      }

      id = R.id.cardSokoban;
      LinearLayout cardSokoban = ViewBindings.findChildViewById(rootView, id);
      if (cardSokoban == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityGameCategoryBinding((LinearLayout) rootView, card2048, cardRiddle,
          cardSnake, cardSokoban);
    }
    // If, for example, the slot is present but cardSnake is not, id is R.id.cardSnake here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

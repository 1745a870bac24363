/*
 * Holds typed references to the root and five card containers of the activity_copy_category
 * layout. inflate builds the view tree and passes it to bind. bind looks up each required child in
 * a fixed order, then either returns a binding over them or throws naming the first missing id.
 * Every field is final and set once by the constructor, and getRoot hands back the same root that
 * bind received.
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

public final class CopyCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardHistory;

  @NonNull
  public final LinearLayout cardHoroscope;

  @NonNull
  public final LinearLayout cardInspiration;

  @NonNull
  public final LinearLayout cardLaowang;

  @NonNull
  public final LinearLayout cardLove;

  public CopyCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardHistory,
      @NonNull LinearLayout cardHoroscope, @NonNull LinearLayout cardInspiration,
      @NonNull LinearLayout cardLaowang, @NonNull LinearLayout cardLove) {
    this.rootView = rootView;
    this.cardHistory = cardHistory;
    this.cardHoroscope = cardHoroscope;
    this.cardInspiration = cardInspiration;
    this.cardLaowang = cardLaowang;
    this.cardLove = cardLove;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to turn the root's layout_ attributes into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params without attaching.
    // Attaching is done separately just below, so attachToParent set to true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_copy_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The banner slot is checked first, so its absence is reported even when cards are missing
      // too.
      BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.cardHistory;
      LinearLayout cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.cardHoroscope;
      LinearLayout cardHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (cardHoroscope == null) {
        break missingId;
      }

      id = R.id.cardInspiration;
      LinearLayout cardInspiration = ViewBindings.findChildViewById(rootView, id);
      if (cardInspiration == null) {
        break missingId;
      }

      id = R.id.cardLaowang;
      LinearLayout cardLaowang = ViewBindings.findChildViewById(rootView, id);
      if (cardLaowang == null) {
        break missingId;
      }

      id = R.id.cardLove;
      LinearLayout cardLove = ViewBindings.findChildViewById(rootView, id);
      if (cardLove == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CopyCategoryBinding((LinearLayout) rootView, cardHistory, cardHoroscope,
          cardInspiration, cardLaowang, cardLove);
    }
    // Example: if cardHoroscope and cardLove are both absent, id still holds R.id.cardHoroscope
    // when the block is left, so the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

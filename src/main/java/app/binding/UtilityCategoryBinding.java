/*
 * Binds the activity_utility_category layout, whose LinearLayout root holds eight LinearLayout
 * cards: cardBmi, cardExchange, cardJupai, cardLoan, cardQrCode, cardTranslate, cardUnit and
 * cardWeather. bind resolves them by ID in that order and builds the binding once all are found.
 * inflate only creates the root and delegates to bind. A missing card ends the walk with a
 * NullPointerException that names that card's ID.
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

public final class UtilityCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * All eight card fields share one type, so only their IDs tell them apart.
   */
  @NonNull
  public final LinearLayout cardBmi;

  @NonNull
  public final LinearLayout cardExchange;

  @NonNull
  public final LinearLayout cardJupai;

  @NonNull
  public final LinearLayout cardLoan;

  @NonNull
  public final LinearLayout cardQrCode;

  @NonNull
  public final LinearLayout cardTranslate;

  @NonNull
  public final LinearLayout cardUnit;

  @NonNull
  public final LinearLayout cardWeather;

  /**
   * All nine parameters have the same type, so argument order is the only thing tying each view to
   * its field. The call at the end of bind follows this order.
   */
  public UtilityCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardBmi,
      @NonNull LinearLayout cardExchange, @NonNull LinearLayout cardJupai,
      @NonNull LinearLayout cardLoan, @NonNull LinearLayout cardQrCode,
      @NonNull LinearLayout cardTranslate, @NonNull LinearLayout cardUnit,
      @NonNull LinearLayout cardWeather) {
    this.rootView = rootView;
    this.cardBmi = cardBmi;
    this.cardExchange = cardExchange;
    this.cardJupai = cardJupai;
    this.cardLoan = cardLoan;
    this.cardQrCode = cardQrCode;
    this.cardTranslate = cardTranslate;
    this.cardUnit = cardUnit;
    this.cardWeather = cardWeather;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The root is added to parent afterwards only when attachToParent is true, and a null parent
    // is then not allowed.
    View root = inflater.inflate(R.layout.activity_utility_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilityCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      View bannerAdSlot;
      id = R.id.bannerAdSlot;
      bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.cardBmi;
      // Lookups search only below rootView, and the result is cast to LinearLayout on assignment.
      // A card ID placed on some other widget type therefore throws ClassCastException here.
      LinearLayout cardBmi = ViewBindings.findChildViewById(rootView, id);
      if (cardBmi == null) {
        break missingId;
      }

      id = R.id.cardExchange;
      LinearLayout cardExchange = ViewBindings.findChildViewById(rootView, id);
      if (cardExchange == null) {
        break missingId;
      }

      id = R.id.cardJupai;
      LinearLayout cardJupai = ViewBindings.findChildViewById(rootView, id);
      if (cardJupai == null) {
        break missingId;
      }

      id = R.id.cardLoan;
      LinearLayout cardLoan = ViewBindings.findChildViewById(rootView, id);
      if (cardLoan == null) {
        break missingId;
      }

      id = R.id.cardQrCode;
      LinearLayout cardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cardQrCode == null) {
        break missingId;
      }

      id = R.id.cardTranslate;
      LinearLayout cardTranslate = ViewBindings.findChildViewById(rootView, id);
      if (cardTranslate == null) {
        break missingId;
      }

      // If both cardUnit and cardWeather were absent, the walk would stop here and the message
      // would name only cardUnit.
      id = R.id.cardUnit;
      LinearLayout cardUnit = ViewBindings.findChildViewById(rootView, id);
      if (cardUnit == null) {
        break missingId;
      }

      id = R.id.cardWeather;
      LinearLayout cardWeather = ViewBindings.findChildViewById(rootView, id);
      if (cardWeather == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast.
      return new UtilityCategoryBinding((LinearLayout) rootView, cardBmi, cardExchange, cardJupai,
          cardLoan, cardQrCode, cardTranslate, cardUnit, cardWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

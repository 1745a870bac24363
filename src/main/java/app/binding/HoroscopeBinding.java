/*
 * Binds activity_horoscope, giving the screen typed access to its sign grid, loading indicator,
 * result card, fortune container, and luck and sign title text. inflate builds the tree and defers
 * to bind. bind first resolves the bannerAdSlot view and hands it to BannerAdSlotBinding.bind,
 * then checks the six views kept here. The banner binding's return value is dropped, so this class
 * exposes no reference to the ad slot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class HoroscopeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fortuneContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout resultCard;

  @NonNull
  public final LinearLayout signGrid;

  @NonNull
  public final TextView tvLuck;

  @NonNull
  public final TextView tvSignTitle;

  public HoroscopeBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout fortuneContainer,
      @NonNull ProgressBar loading,
      @NonNull LinearLayout resultCard,
      @NonNull LinearLayout signGrid,
      @NonNull TextView tvLuck,
      @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.fortuneContainer = fortuneContainer;
    this.loading = loading;
    this.resultCard = resultCard;
    this.signGrid = signGrid;
    this.tvLuck = tvLuck;
    this.tvSignTitle = tvSignTitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoroscopeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoroscopeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // Any exception thrown here propagates straight out of bind. In that case the remaining ids
      // are never checked and the missing-id message below is not produced.
      BannerAdSlotBinding.bind(bannerAdSlot);
      id = R.id.fortuneContainer;
      LinearLayout fortuneContainer = ViewBindings.findChildViewById(rootView, id);
      if (fortuneContainer == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.resultCard;
      LinearLayout resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }
      id = R.id.signGrid;
      LinearLayout signGrid = ViewBindings.findChildViewById(rootView, id);
      if (signGrid == null) {
        break missingId;
      }
      id = R.id.tvLuck;
      TextView tvLuck = ViewBindings.findChildViewById(rootView, id);
      if (tvLuck == null) {
        break missingId;
      }
      id = R.id.tvSignTitle;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // fortuneContainer, resultCard and signGrid share the LinearLayout type, and tvLuck and
      // tvSignTitle share TextView. Only the argument order keeps each field on its own view.
      return new HoroscopeBinding((LinearLayout) rootView, fortuneContainer, loading, resultCard,
          signGrid, tvLuck, tvSignTitle);
    }
    // id is the last value assigned before the break, for example R.id.loading when the progress
    // bar is absent. getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the weather screen layout's seventeen views to typed final fields. These are mode buttons,
 * a city field, region spinners, result containers, a progress bar and several text views. Both
 * inflate overloads end in bind. bind first requires a banner slot, then checks each view in
 * constructor order, throws at the first missing id, and otherwise wraps the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnModeManual;

  @NonNull
  public final TextView btnModeRegion;

  @NonNull
  public final TextView btnQuery;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final LinearLayout layoutRegion;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spDistrict;

  @NonNull
  public final Spinner spProvince;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHeroMeta;

  @NonNull
  public final TextView tvHeroTemp;

  @NonNull
  public final TextView tvHeroWeather;

  @NonNull
  public final TextView tvRegionJoin;

  /**
   * Arguments are stored as given, without checks. Eleven of them are TextViews or LinearLayouts,
   * so passing two of the same type in the wrong order still compiles and silently swaps the
   * fields.
   */
  public ActivityWeatherBinding(@NonNull LinearLayout root, @NonNull TextView btnModeManual,
      @NonNull TextView btnModeRegion, @NonNull TextView btnQuery, @NonNull EditText etCity,
      @NonNull LinearLayout layoutDays, @NonNull LinearLayout layoutRegion,
      @NonNull LinearLayout layoutResult, @NonNull ProgressBar loading, @NonNull Spinner spCity,
      @NonNull Spinner spDistrict, @NonNull Spinner spProvince, @NonNull TextView tvCity,
      @NonNull TextView tvEmpty, @NonNull TextView tvHeroMeta, @NonNull TextView tvHeroTemp,
      @NonNull TextView tvHeroWeather, @NonNull TextView tvRegionJoin) {
    this.root = root;
    this.btnModeManual = btnModeManual;
    this.btnModeRegion = btnModeRegion;
    this.btnQuery = btnQuery;
    this.etCity = etCity;
    this.layoutDays = layoutDays;
    this.layoutRegion = layoutRegion;
    this.layoutResult = layoutResult;
    this.loading = loading;
    this.spCity = spCity;
    this.spDistrict = spDistrict;
    this.spProvince = spProvince;
    this.tvCity = tvCity;
    this.tvEmpty = tvEmpty;
    this.tvHeroMeta = tvHeroMeta;
    this.tvHeroTemp = tvHeroTemp;
    this.tvHeroWeather = tvHeroWeather;
    this.tvRegionJoin = tvRegionJoin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, so the layout_ attributes
    // on its top element are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's root, which bind needs. The
    // parent only supplies layout params, and with attachToParent true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The banner slot must be present and passes through BannerAdSlotBinding.bind before any
      // weather view is looked up; no field keeps it.
      BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.btnModeManual;
      TextView btnModeManual = ViewBindings.findChildViewById(rootView, id);
      if (btnModeManual == null) {
        break missingId;
      }

      id = R.id.btnModeRegion;
      TextView btnModeRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnModeRegion == null) {
        break missingId;
      }

      id = R.id.btnQuery;
      TextView btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.etCity;
      // The generic result is cast to EditText on assignment, so a different view class under
      // R.id.etCity throws ClassCastException rather than taking the missing-view path.
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.layoutDays;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layoutRegion;
      LinearLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.spCity;
      Spinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spDistrict;
      Spinner spDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spDistrict == null) {
        break missingId;
      }

      // Lookups follow constructor order rather than screen order. With several views missing, the
      // exception names the first one in this sequence; for example, spCity is reported before
      // spProvince.
      id = R.id.spProvince;
      Spinner spProvince = ViewBindings.findChildViewById(rootView, id);
      if (spProvince == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvHeroMeta;
      TextView tvHeroMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroMeta == null) {
        break missingId;
      }

      id = R.id.tvHeroTemp;
      TextView tvHeroTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTemp == null) {
        break missingId;
      }

      id = R.id.tvHeroWeather;
      TextView tvHeroWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroWeather == null) {
        break missingId;
      }

      id = R.id.tvRegionJoin;
      TextView tvRegionJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionJoin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. The arguments must match the
      // constructor's positional order exactly.
      return new ActivityWeatherBinding((LinearLayout) rootView, btnModeManual, btnModeRegion,
          btnQuery, etCity, layoutDays, layoutRegion, layoutResult, loading, spCity, spDistrict,
          spProvince, tvCity, tvEmpty, tvHeroMeta, tvHeroTemp, tvHeroWeather, tvRegionJoin);
    }
    // id holds the lookup that broke out; if tvHeroTemp alone is absent, id is R.id.tvHeroTemp,
    // and getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

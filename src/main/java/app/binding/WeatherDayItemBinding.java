/*
 * Binds item_weather_day, one day's row holding weekday, weather, temperature, wind and AQI text
 * on a LinearLayout root. inflate builds it, and bind resolves the five TextViews in a fixed
 * order, stopping at the first missing id.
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

public final class WeatherDayItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeekday;

  @NonNull
  public final TextView tvWind;

  /**
   * All five children are TextView, so shuffled arguments still compile. The order here is tvAqi,
   * tvTemp, tvWeather, tvWeekday, tvWind, matching the lookups in bind.
   */
  public WeatherDayItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView tvAqi,
      @NonNull TextView tvTemp,
      @NonNull TextView tvWeather,
      @NonNull TextView tvWeekday,
      @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.tvAqi = tvAqi;
    this.tvTemp = tvTemp;
    this.tvWeather = tvWeather;
    this.tvWeekday = tvWeekday;
    this.tvWind = tvWind;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDayItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDayItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit. break jumps past the return to
    // the throw, with id still set to the view that was not found, for example R.id.tvWeekday when
    // only that cell is absent.
    missingId: {
      id = R.id.tvAqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }
      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }
      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }
      id = R.id.tvWeekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }
      id = R.id.tvWind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      return new WeatherDayItemBinding((LinearLayout) rootView, tvAqi, tvTemp, tvWeather, tvWeekday,
          tvWind);
    }
    // A missing view surfaces as NullPointerException, so callers catching a narrower exception
    // type will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

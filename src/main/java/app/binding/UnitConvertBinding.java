/*
 * Binds the activity_unit_convert layout. Its LinearLayout root holds six TextViews (btnArea,
 * btnConvert, btnLength, btnSwap, btnTemp, btnWeight), the etValue EditText, the spFrom and spTo
 * Spinners and the tvResult TextView. Both inflate overloads build the root and pass it to bind.
 * bind checks the IDs one after another and returns a binding only if every lookup succeeds. The
 * first failure throws a NullPointerException with that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class UnitConvertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnArea;

  @NonNull
  public final TextView btnConvert;

  @NonNull
  public final TextView btnLength;

  @NonNull
  public final TextView btnSwap;

  @NonNull
  public final TextView btnTemp;

  @NonNull
  public final TextView btnWeight;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final Spinner spFrom;

  @NonNull
  public final Spinner spTo;

  @NonNull
  public final TextView tvResult;

  /**
   * Six parameters in a row are TextViews, so a call with two of them swapped compiles and binds
   * the wrong view to a field. bind passes them in declaration order.
   */
  public UnitConvertBinding(@NonNull LinearLayout rootView, @NonNull TextView btnArea,
      @NonNull TextView btnConvert, @NonNull TextView btnLength, @NonNull TextView btnSwap,
      @NonNull TextView btnTemp, @NonNull TextView btnWeight, @NonNull EditText etValue,
      @NonNull Spinner spFrom, @NonNull Spinner spTo, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.btnConvert = btnConvert;
    this.btnLength = btnLength;
    this.btnSwap = btnSwap;
    this.btnTemp = btnTemp;
    this.btnWeight = btnWeight;
    this.etValue = etValue;
    this.spFrom = spFrom;
    this.spTo = spTo;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The root is added to it after inflation when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_unit_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitConvertBinding bind(@NonNull View rootView) {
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

      id = R.id.btnArea;
      TextView btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      // btnConvert is checked after btnArea, so if both were absent the message would name
      // btnArea.
      id = R.id.btnConvert;
      TextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btnLength;
      TextView btnLength = ViewBindings.findChildViewById(rootView, id);
      if (btnLength == null) {
        break missingId;
      }

      id = R.id.btnSwap;
      TextView btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.btnTemp;
      TextView btnTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnTemp == null) {
        break missingId;
      }

      id = R.id.btnWeight;
      TextView btnWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnWeight == null) {
        break missingId;
      }

      id = R.id.etValue;
      // The looked-up view is cast to the declared type at this assignment. A view under etValue
      // that is not an EditText therefore throws ClassCastException rather than yielding null.
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.spFrom;
      // The same holds for both Spinner lookups: a wrong widget type under spFrom or spTo fails at
      // the assignment, not at the null check.
      Spinner spFrom = ViewBindings.findChildViewById(rootView, id);
      if (spFrom == null) {
        break missingId;
      }

      id = R.id.spTo;
      Spinner spTo = ViewBindings.findChildViewById(rootView, id);
      if (spTo == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // This line runs only when all lookups have passed. The root must itself be a LinearLayout
      // for the cast to succeed.
      return new UnitConvertBinding((LinearLayout) rootView, btnArea, btnConvert, btnLength,
          btnSwap, btnTemp, btnWeight, etValue, spFrom, spTo, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

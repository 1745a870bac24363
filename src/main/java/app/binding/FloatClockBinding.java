/*
 * Collects the views of the activity_float_clock layout into one object: a LinearLayout root,
 * eleven setting rows and the tvMainTime TextView. Each row's view is found by ID and then wrapped
 * by FloatSettingArrowBinding.bind or FloatSettingSwitchBinding.bind, so the row fields hold
 * nested bindings rather than raw views. bind walks the IDs in a fixed order. The first ID with no
 * matching descendant ends the walk and becomes a NullPointerException carrying that ID's resource
 * name. The inflate overloads only produce the root view and hand it to bind.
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
import com.galtario.kit.widget.TitleBarView;

public final class FloatClockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Six rows use the arrow binding type: rowBg, rowFontSize, rowFormat, rowOffset, rowSync and
   * rowTextColor. Each holds the result of FloatSettingArrowBinding.bind on that row's view.
   */
  @NonNull
  public final FloatSettingArrowBinding rowBg;

  /**
   * The other five rows, rowCountdown, rowFloat, rowLed, rowMinimize and rowSound, are wrapped by
   * FloatSettingSwitchBinding.bind instead.
   */
  @NonNull
  public final FloatSettingSwitchBinding rowCountdown;

  @NonNull
  public final FloatSettingSwitchBinding rowFloat;

  @NonNull
  public final FloatSettingArrowBinding rowFontSize;

  @NonNull
  public final FloatSettingArrowBinding rowFormat;

  @NonNull
  public final FloatSettingSwitchBinding rowLed;

  @NonNull
  public final FloatSettingSwitchBinding rowMinimize;

  @NonNull
  public final FloatSettingArrowBinding rowOffset;

  @NonNull
  public final FloatSettingSwitchBinding rowSound;

  @NonNull
  public final FloatSettingArrowBinding rowSync;

  @NonNull
  public final FloatSettingArrowBinding rowTextColor;

  /**
   * Unlike the rows, this is a plain view taken straight from the layout.
   */
  @NonNull
  public final TextView tvMainTime;

  /**
   * The constructor only stores what it is given, and the annotations check nothing at run time.
   * Code that calls it directly is responsible for passing non-null parts from one layout.
   */
  public FloatClockBinding(@NonNull LinearLayout rootView, @NonNull FloatSettingArrowBinding rowBg,
      @NonNull FloatSettingSwitchBinding rowCountdown,
      @NonNull FloatSettingSwitchBinding rowFloat,
      @NonNull FloatSettingArrowBinding rowFontSize,
      @NonNull FloatSettingArrowBinding rowFormat,
      @NonNull FloatSettingSwitchBinding rowLed,
      @NonNull FloatSettingSwitchBinding rowMinimize,
      @NonNull FloatSettingArrowBinding rowOffset,
      @NonNull FloatSettingSwitchBinding rowSound,
      @NonNull FloatSettingArrowBinding rowSync,
      @NonNull FloatSettingArrowBinding rowTextColor, @NonNull TextView tvMainTime) {
    this.rootView = rootView;
    this.rowBg = rowBg;
    this.rowCountdown = rowCountdown;
    this.rowFloat = rowFloat;
    this.rowFontSize = rowFontSize;
    this.rowFormat = rowFormat;
    this.rowLed = rowLed;
    this.rowMinimize = rowMinimize;
    this.rowOffset = rowOffset;
    this.rowSound = rowSound;
    this.rowSync = rowSync;
    this.rowTextColor = rowTextColor;
    this.tvMainTime = tvMainTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The root is attached afterwards
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_float_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatClockBinding bind(@NonNull View rootView) {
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

      View rowBg;
      id = R.id.rowBg;
      // Each row is looked up before it is bound, and the break comes before the nested bind call,
      // so a missing row view is reported under its own ID.
      rowBg = ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }
      // The row binding is built as soon as its view exists, before later rows are checked. Its
      // result stays in a local until the constructor call at the end.
      FloatSettingArrowBinding binding_rowBg = FloatSettingArrowBinding.bind(rowBg);

      View rowCountdown;
      id = R.id.rowCountdown;
      rowCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rowCountdown == null) {
        break missingId;
      }
      FloatSettingSwitchBinding binding_rowCountdown = FloatSettingSwitchBinding.bind(rowCountdown);

      View rowFloat;
      id = R.id.rowFloat;
      rowFloat = ViewBindings.findChildViewById(rootView, id);
      if (rowFloat == null) {
        break missingId;
      }
      FloatSettingSwitchBinding binding_rowFloat = FloatSettingSwitchBinding.bind(rowFloat);

      View rowFontSize;
      id = R.id.rowFontSize;
      rowFontSize = ViewBindings.findChildViewById(rootView, id);
      if (rowFontSize == null) {
        break missingId;
      }
      FloatSettingArrowBinding binding_rowFontSize = FloatSettingArrowBinding.bind(rowFontSize);

      View rowFormat;
      // Lookups follow the order written here. If rowFormat and rowLed were both absent, the walk
      // would stop at rowFormat, and only that name would appear in the message.
      id = R.id.rowFormat;
      rowFormat = ViewBindings.findChildViewById(rootView, id);
      if (rowFormat == null) {
        break missingId;
      }
      FloatSettingArrowBinding binding_rowFormat = FloatSettingArrowBinding.bind(rowFormat);

      View rowLed;
      id = R.id.rowLed;
      rowLed = ViewBindings.findChildViewById(rootView, id);
      if (rowLed == null) {
        break missingId;
      }
      FloatSettingSwitchBinding binding_rowLed = FloatSettingSwitchBinding.bind(rowLed);

      View rowMinimize;
      id = R.id.rowMinimize;
      rowMinimize = ViewBindings.findChildViewById(rootView, id);
      if (rowMinimize == null) {
        break missingId;
      }
      FloatSettingSwitchBinding binding_rowMinimize = FloatSettingSwitchBinding.bind(rowMinimize);

      View rowOffset;
      id = R.id.rowOffset;
      rowOffset = ViewBindings.findChildViewById(rootView, id);
      if (rowOffset == null) {
        break missingId;
      }
      FloatSettingArrowBinding binding_rowOffset = FloatSettingArrowBinding.bind(rowOffset);

      View rowSound;
      id = R.id.rowSound;
      rowSound = ViewBindings.findChildViewById(rootView, id);
      if (rowSound == null) {
        break missingId;
      }
      FloatSettingSwitchBinding binding_rowSound = FloatSettingSwitchBinding.bind(rowSound);

      View rowSync;
      id = R.id.rowSync;
      rowSync = ViewBindings.findChildViewById(rootView, id);
      if (rowSync == null) {
        break missingId;
      }
      FloatSettingArrowBinding binding_rowSync = FloatSettingArrowBinding.bind(rowSync);

      View rowTextColor;
      id = R.id.rowTextColor;
      rowTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rowTextColor == null) {
        break missingId;
      }
      FloatSettingArrowBinding binding_rowTextColor = FloatSettingArrowBinding.bind(rowTextColor);

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMainTime;
      TextView tvMainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // so swapping two arrow rows or two switch rows would still compile but put each binding in
      // the wrong field.
      return new FloatClockBinding((LinearLayout) rootView, binding_rowBg, binding_rowCountdown,
          binding_rowFloat, binding_rowFontSize, binding_rowFormat, binding_rowLed,
          binding_rowMinimize, binding_rowOffset, binding_rowSound, binding_rowSync,
          binding_rowTextColor, tvMainTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

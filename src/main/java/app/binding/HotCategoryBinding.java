/*
 * Binds activity_hot_category, exposing four LinearLayout cards alongside the root. inflate
 * delegates to bind, which checks the banner ad slot first and then the four cards in declaration
 * order. It throws on the first id that does not resolve, so no partially filled instance is ever
 * returned from bind.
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

public final class HotCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardBaidu;

  @NonNull
  public final LinearLayout cardDouyin;

  @NonNull
  public final LinearLayout cardWeibo;

  @NonNull
  public final LinearLayout cardZhihu;

  /**
   * All four cards share one type, so the compiler cannot catch a reordered call. bind passes them
   * in the same order as these parameters.
   */
  public HotCategoryBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout cardBaidu,
      @NonNull LinearLayout cardDouyin,
      @NonNull LinearLayout cardWeibo,
      @NonNull LinearLayout cardZhihu) {
    this.rootView = rootView;
    this.cardBaidu = cardBaidu;
    this.cardDouyin = cardDouyin;
    this.cardWeibo = cardWeibo;
    this.cardZhihu = cardZhihu;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hot_category, parent, false);
    // When attachToParent is true, parent has to be non-null for addView. The single-argument
    // overload passes null with false, so that path never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // Only the banner slot's presence is required here; its binding is built and then discarded.
      BannerAdSlotBinding.bind(bannerAdSlot);
      id = R.id.cardBaidu;
      LinearLayout cardBaidu = ViewBindings.findChildViewById(rootView, id);
      if (cardBaidu == null) {
        break missingId;
      }
      id = R.id.cardDouyin;
      LinearLayout cardDouyin = ViewBindings.findChildViewById(rootView, id);
      if (cardDouyin == null) {
        break missingId;
      }
      id = R.id.cardWeibo;
      LinearLayout cardWeibo = ViewBindings.findChildViewById(rootView, id);
      if (cardWeibo == null) {
        break missingId;
      }
      id = R.id.cardZhihu;
      LinearLayout cardZhihu = ViewBindings.findChildViewById(rootView, id);
      if (cardZhihu == null) {
        break missingId;
      }

      return new HotCategoryBinding((LinearLayout) rootView, cardBaidu, cardDouyin, cardWeibo,
          cardZhihu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main activity layout, giving typed fields for the banner ad card, the bottom
 * navigation card and its frame, the TabLayout and the ViewPager2. The inflate overloads build the
 * tree and defer to bind, which looks up six children in order and fails on the first missing one.
 * bind may also be used on a tree inflated elsewhere. Every field is final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galtario.freedom.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final CardView cardBottomNav;

  @NonNull
  public final FrameLayout layoutBottomNav;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardBannerAd,
      @NonNull CardView cardBottomNav, @NonNull FrameLayout layoutBottomNav,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardBannerAd = cardBannerAd;
    this.cardBottomNav = cardBottomNav;
    this.layoutBottomNav = layoutBottomNav;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // root's layout params. Attaching is then done here only when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardBannerAd;
      CardView cardBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerAd == null) {
        break missingId;
      }

      id = R.id.cardBottomNav;
      CardView cardBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomNav == null) {
        break missingId;
      }

      // layoutBannerAd is a required view: if it is absent, bind throws even though the binding
      // exposes no field for it.
      id = R.id.layoutBannerAd;
      ConstraintLayout layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }

      id = R.id.layoutBottomNav;
      FrameLayout layoutBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNav == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, cardBannerAd, cardBottomNav,
          layoutBottomNav, tabLayout, viewPager);
    }
    // id still holds the id of the failed lookup; for a tree lacking only tabLayout, the four
    // earlier checks pass and the message names tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

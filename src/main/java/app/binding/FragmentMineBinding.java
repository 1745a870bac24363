/*
 * Holds typed references to the views of the fragment_mine layout, whose root is a
 * ConstraintLayout. bind looks up twenty-nine ids in alphabetical order by name. It stops at the
 * first missing one and throws a NullPointerException naming it. Twenty of those views become
 * fields, and the banner slot becomes a nested binding. The other nine must exist for binding to
 * succeed but are not exposed. Both inflate overloads hand their new tree to bind, so every path
 * to an instance runs the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * FragmentMineBinding: 对应布局文件 {@code fragment_mine}
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. Code reaches the slot's children through this object, not
   * through fields of this class.
   */
  @NonNull
  public final BannerAdSlotBinding bannerAdSlot;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final CardView cardMinePrimary;

  /**
   * Typed as a plain View because bind needs only to find it, with no subclass behaviour.
   */
  @NonNull
  public final View dividerMinePrimary;

  @NonNull
  public final ImageView ivCopyUserId;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutAdFree;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final LinearLayout layoutEarnPoints;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutUserIdRow;

  @NonNull
  public final TextView tvAboutSub;

  @NonNull
  public final TextView tvAdFreeBadge;

  @NonNull
  public final TextView tvEarnPointsBalance;

  @NonNull
  public final TextView tvGuestHint;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Parameters are in field order, and bind passes all twenty-one positionally. Adding or moving a
   * field means changing this list and the call at the end of bind together.
   */
  public FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdSlotBinding bannerAdSlot, @NonNull TextView btnLogout,
      @NonNull CardView cardMinePrimary, @NonNull View dividerMinePrimary,
      @NonNull ImageView ivCopyUserId, @NonNull LinearLayout layoutAbout,
      @NonNull LinearLayout layoutAdFree, @NonNull LinearLayout layoutAgreement,
      @NonNull LinearLayout layoutClearCache, @NonNull LinearLayout layoutEarnPoints,
      @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutPrivacy,
      @NonNull LinearLayout layoutProfile, @NonNull LinearLayout layoutUserIdRow,
      @NonNull TextView tvAboutSub, @NonNull TextView tvAdFreeBadge,
      @NonNull TextView tvEarnPointsBalance, @NonNull TextView tvGuestHint,
      @NonNull TextView tvUserId, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.bannerAdSlot = bannerAdSlot;
    this.btnLogout = btnLogout;
    this.cardMinePrimary = cardMinePrimary;
    this.dividerMinePrimary = dividerMinePrimary;
    this.ivCopyUserId = ivCopyUserId;
    this.layoutAbout = layoutAbout;
    this.layoutAdFree = layoutAdFree;
    this.layoutAgreement = layoutAgreement;
    this.layoutClearCache = layoutClearCache;
    this.layoutEarnPoints = layoutEarnPoints;
    this.layoutFeedback = layoutFeedback;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutProfile = layoutProfile;
    this.layoutUserIdRow = layoutUserIdRow;
    this.tvAboutSub = tvAboutSub;
    this.tvAdFreeBadge = tvAdFreeBadge;
    this.tvEarnPointsBalance = tvEarnPointsBalance;
    this.tvGuestHint = tvGuestHint;
    this.tvUserId = tvUserId;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the fragment's own root. Passing
    // true would return parent instead, and bind would then look for the ids under the wrong root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; after a break it identifies the first absent view for the
    // message below.
    int id;
    missingId: {
      // Lookups run alphabetically by id name. For example, if both ivAvatar and tvWelcome are
      // absent, the message names ivAvatar because it is checked first.
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The slot is wrapped before the remaining lookups. So if BannerAdSlotBinding.bind throws,
      // that exception comes before any missing-id report for later views.
      BannerAdSlotBinding binding_bannerAdSlot = BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cardMinePrimary;
      CardView cardMinePrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardMinePrimary == null) {
        break missingId;
      }

      // Looked up as a plain View, which matches the field type, so no subclass is required in the
      // layout.
      id = R.id.dividerMinePrimary;
      View dividerMinePrimary = ViewBindings.findChildViewById(rootView, id);
      if (dividerMinePrimary == null) {
        break missingId;
      }

      // ivAvatar must be present, but it is not stored. Removing it from the layout still makes
      // bind throw.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCopyUserId;
      ImageView ivCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyUserId == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutAdFree;
      LinearLayout layoutAdFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdFree == null) {
        break missingId;
      }

      id = R.id.layoutAgreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layoutClearCache;
      LinearLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layoutEarnPoints;
      LinearLayout layoutEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarnPoints == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      // layoutMenus is required the same way but is not stored as a field.
      id = R.id.layoutMenus;
      LinearLayout layoutMenus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenus == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutUserIdRow;
      LinearLayout layoutUserIdRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserIdRow == null) {
        break missingId;
      }

      // tvAbout, tvAdFree, tvAgreement, tvClearCache, tvEarnPoints, tvFeedback and tvPrivacy are
      // likewise checked but not stored. Of the text views, only tvAboutSub, tvAdFreeBadge,
      // tvEarnPointsBalance, tvGuestHint, tvUserId and tvWelcome become fields.
      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAboutSub;
      TextView tvAboutSub = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutSub == null) {
        break missingId;
      }

      id = R.id.tvAdFree;
      TextView tvAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFree == null) {
        break missingId;
      }

      id = R.id.tvAdFreeBadge;
      TextView tvAdFreeBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFreeBadge == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvClearCache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tvEarnPoints;
      TextView tvEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPoints == null) {
        break missingId;
      }

      id = R.id.tvEarnPointsBalance;
      TextView tvEarnPointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPointsBalance == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvGuestHint;
      TextView tvGuestHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestHint == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, binding_bannerAdSlot, btnLogout,
          cardMinePrimary, dividerMinePrimary, ivCopyUserId, layoutAbout, layoutAdFree,
          layoutAgreement, layoutClearCache, layoutEarnPoints, layoutFeedback, layoutPrivacy,
          layoutProfile, layoutUserIdRow, tvAboutSub, tvAdFreeBadge, tvEarnPointsBalance,
          tvGuestHint, tvUserId, tvWelcome);
    }
    // Reached only by a break; the full resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

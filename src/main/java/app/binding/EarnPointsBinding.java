/*
 * Maps the earn-points layout to typed fields so callers reach its views without repeated lookups.
 * Both inflate overloads build the view tree and hand it to bind, which looks up each required id
 * under the root, throws at the first one absent, and otherwise passes every view found to the
 * constructor. The four task rows are wrapped in EarnTaskItemBinding. The banner slot and title
 * bar must exist but get no field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * View Binding for {@code activity_earn_points}.
 */
public final class EarnPointsBinding implements ViewBinding {

    /**
     * The view given to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull public final FrameLayout                     rootView;

    @NonNull public final LinearLayout     btnChest;
    @NonNull public final TextView         btnNewbie;
    @NonNull public final TextView         btnRedeem;
    @NonNull public final TextView         btnSign;
    @NonNull public final LinearLayout     layoutSignDays;
    @NonNull public final ProgressBar      progressMilestone;
    /**
     * Row fields hold nested bindings, so each row's own views are reached through that binding's
     * fields.
     */
    @NonNull public final EarnTaskItemBinding rowAccel;
    @NonNull public final EarnTaskItemBinding rowEgg;
    @NonNull public final EarnTaskItemBinding rowLottery;
    @NonNull public final EarnTaskItemBinding rowMeal;
    @NonNull public final TextView         tvBalance;
    @NonNull public final TextView         tvChestBadge;

    public EarnPointsBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout btnChest,
            @NonNull TextView btnNewbie,
            @NonNull TextView btnRedeem,
            @NonNull TextView btnSign,
            @NonNull LinearLayout layoutSignDays,
            @NonNull ProgressBar progressMilestone,
            @NonNull EarnTaskItemBinding rowAccel,
            @NonNull EarnTaskItemBinding rowEgg,
            @NonNull EarnTaskItemBinding rowLottery,
            @NonNull EarnTaskItemBinding rowMeal,
            @NonNull TextView tvBalance,
            @NonNull TextView tvChestBadge) {
        // References are stored without checks; @NonNull is not enforced at runtime, so only bind
        // guarantees non-null values.
        this.rootView         = rootView;
        this.btnChest         = btnChest;
        this.btnNewbie        = btnNewbie;
        this.btnRedeem        = btnRedeem;
        this.btnSign          = btnSign;
        this.layoutSignDays   = layoutSignDays;
        this.progressMilestone = progressMilestone;
        this.rowAccel         = rowAccel;
        this.rowEgg           = rowEgg;
        this.rowLottery       = rowLottery;
        this.rowMeal          = rowMeal;
        this.tvBalance        = tvBalance;
        this.tvChestBadge     = tvChestBadge;
    }

    @NonNull
    @Override
    public final android.view.View getRoot() { return rootView; }

    @NonNull
    public static EarnPointsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is no container to build the root's layout params from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EarnPointsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false so the inflater returns the layout root itself rather than the
        // parent; a non-null parent still supplies layout params.
        android.view.View root = inflater.inflate(R.layout.activity_earn_points, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EarnPointsBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and the first absent id ends the bind, so with btnChest and
        // tvBalance both missing only btnChest is reported.
        int id = R.id.bannerAdSlot;
        View v = ViewBindings.findChildViewById(view, id);
        if (v != null) {
            // The nested binding is not stored, so the banner slot only has to exist and bind.
            BannerAdSlotBinding.bind(v);
        } else {
            return notifyMissingId(view, id);
        }

        id = R.id.btnChest;
        LinearLayout btnChest = ViewBindings.findChildViewById(view, id);
        if (btnChest == null) return notifyMissingId(view, id);

        id = R.id.btnNewbie;
        TextView btnNewbie = ViewBindings.findChildViewById(view, id);
        if (btnNewbie == null) return notifyMissingId(view, id);

        id = R.id.btnRedeem;
        TextView btnRedeem = ViewBindings.findChildViewById(view, id);
        if (btnRedeem == null) return notifyMissingId(view, id);

        id = R.id.btnSign;
        TextView btnSign = ViewBindings.findChildViewById(view, id);
        if (btnSign == null) return notifyMissingId(view, id);

        id = R.id.layoutSignDays;
        LinearLayout layoutSignDays = ViewBindings.findChildViewById(view, id);
        if (layoutSignDays == null) return notifyMissingId(view, id);

        id = R.id.progressMilestone;
        ProgressBar progressMilestone = ViewBindings.findChildViewById(view, id);
        if (progressMilestone == null) return notifyMissingId(view, id);

        id = R.id.rowAccel;
        View rowAccelView = ViewBindings.findChildViewById(view, id);
        if (rowAccelView == null) return notifyMissingId(view, id);
        // An exception from EarnTaskItemBinding.bind propagates, skipping every later lookup.
        EarnTaskItemBinding rowAccel = EarnTaskItemBinding.bind(rowAccelView);

        id = R.id.rowEgg;
        View rowEggView = ViewBindings.findChildViewById(view, id);
        if (rowEggView == null) return notifyMissingId(view, id);
        EarnTaskItemBinding rowEgg = EarnTaskItemBinding.bind(rowEggView);

        id = R.id.rowLottery;
        View rowLotteryView = ViewBindings.findChildViewById(view, id);
        if (rowLotteryView == null) return notifyMissingId(view, id);
        EarnTaskItemBinding rowLottery = EarnTaskItemBinding.bind(rowLotteryView);

        id = R.id.rowMeal;
        View rowMealView = ViewBindings.findChildViewById(view, id);
        if (rowMealView == null) return notifyMissingId(view, id);
        EarnTaskItemBinding rowMeal = EarnTaskItemBinding.bind(rowMealView);

        id = R.id.titleBar;
        // Checked for presence only; no reference is kept.
        if (ViewBindings.findChildViewById(view, id) == null) return notifyMissingId(view, id);

        id = R.id.tvBalance;
        TextView tvBalance = ViewBindings.findChildViewById(view, id);
        if (tvBalance == null) return notifyMissingId(view, id);

        id = R.id.tvChestBadge;
        TextView tvChestBadge = ViewBindings.findChildViewById(view, id);
        if (tvChestBadge == null) return notifyMissingId(view, id);

        // ClassCastException if view is not a FrameLayout, so bind accepts only this layout's
        // root.
        return new EarnPointsBinding(
                (FrameLayout) view,
                btnChest, btnNewbie, btnRedeem, btnSign,
                layoutSignDays, progressMilestone,
                rowAccel, rowEgg, rowLottery, rowMeal,
                tvBalance, tvChestBadge);
    }

    // Always throws; the generic return type lets callers write "return notifyMissingId(...)".
    private static <T> T notifyMissingId(@NonNull View view, int id) {
        // Yields the qualified package:type/entry name; an id with no name makes this throw
        // Resources.NotFoundException instead of the message below.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

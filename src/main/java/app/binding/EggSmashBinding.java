/*
 * Maps the egg-smash layout to typed fields: its root LinearLayout, a claim button, the egg
 * GridLayout, a progress row and two text views. inflate builds the tree and calls bind. bind
 * looks up each id in a fixed order and throws NullPointerException naming the first one absent,
 * before any binding object exists. The banner slot and title bar are required but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * View Binding for {@code activity_egg_smash}.
 *
 * <p>Egg grid, claim button, egg-progress row.</p>
 */
public final class EggSmashBinding implements ViewBinding {

    /**
     * Root passed to bind; a root that is not a LinearLayout fails the cast at the end of bind.
     */
    @NonNull public final LinearLayout rootView;

    @NonNull public final TextView      btnClaim;
    @NonNull public final GridLayout    gridEggs;
    @NonNull public final LinearLayout  layoutEggProgress;
    @NonNull public final TextView      tvEggRounds;
    @NonNull public final TextView      tvPending;

    public EggSmashBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnClaim,
            @NonNull GridLayout gridEggs,
            @NonNull LinearLayout layoutEggProgress,
            @NonNull TextView tvEggRounds,
            @NonNull TextView tvPending) {
        this.rootView            = rootView;
        this.btnClaim            = btnClaim;
        this.gridEggs            = gridEggs;
        this.layoutEggProgress   = layoutEggProgress;
        this.tvEggRounds         = tvEggRounds;
        this.tvPending           = tvPending;
    }

    @NonNull
    @Override
    public final android.view.View getRoot() { return rootView; }

    @NonNull
    public static EggSmashBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating without a parent and without attaching the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EggSmashBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here keeps the returned view the layout root even when a parent is given;
        // attaching is done below instead.
        android.view.View root = inflater.inflate(R.layout.activity_egg_smash, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EggSmashBinding bind(@NonNull View view) {
        int id = R.id.bannerAdSlot;
        View v = ViewBindings.findChildViewById(view, id);
        if (v != null) {
            // Its result is not stored, so the banner slot is only required to bind successfully.
            BannerAdSlotBinding.bind(v);
        } else {
            return notifyMissingId(view, id);
        }

        id = R.id.btnClaim;
        TextView btnClaim = ViewBindings.findChildViewById(view, id);
        if (btnClaim == null) return notifyMissingId(view, id);

        id = R.id.gridEggs;
        GridLayout gridEggs = ViewBindings.findChildViewById(view, id);
        if (gridEggs == null) return notifyMissingId(view, id);

        id = R.id.layoutEggProgress;
        LinearLayout layoutEggProgress = ViewBindings.findChildViewById(view, id);
        if (layoutEggProgress == null) return notifyMissingId(view, id);

        id = R.id.titleBar;
        // Presence check only: the title bar gets no field, though its id still has to be found.
        if (ViewBindings.findChildViewById(view, id) == null) return notifyMissingId(view, id);

        id = R.id.tvEggRounds;
        TextView tvEggRounds = ViewBindings.findChildViewById(view, id);
        if (tvEggRounds == null) return notifyMissingId(view, id);

        id = R.id.tvPending;
        TextView tvPending = ViewBindings.findChildViewById(view, id);
        if (tvPending == null) return notifyMissingId(view, id);

        // Reached only when all checks pass, so every field is non-null.
        return new EggSmashBinding(
                (LinearLayout) view,
                btnClaim, gridEggs, layoutEggProgress, tvEggRounds, tvPending);
    }

    // Always throws; the generic return type lets callers write "return notifyMissingId(...)".
    private static <T> T notifyMissingId(@NonNull View view, int id) {
        // An id without a resource name throws Resources.NotFoundException here instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

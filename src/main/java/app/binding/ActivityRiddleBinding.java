/*
 * Exposes the riddle screen's question, type, hint and answer texts, its two controls and the
 * progress view as typed fields. bind first requires the included banner slot and checks it
 * through BannerAdSlotBinding, then looks up the remaining views one by one. Each lookup throws a
 * NullPointerException naming the missing ID. Several fields are named differently from their IDs,
 * so searching by ID finds the lookup in bind, not the field.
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

/**
 * Holds the views of activity_riddle. The answer button is the view with id btnReveal, the loading
 * overlay the one with id loading, and the difficulty line shows the riddle's hint (id tvHint).
 */
public final class ActivityRiddleBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can use the LinearLayout type directly
     * instead of the plain View that getRoot declares.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnRefresh;

    @NonNull
    public final TextView btnAnswer;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final ProgressBar loadingOverlay;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvDifficulty;

    @NonNull
    public final TextView tvQuestion;

    /**
     * Public, so a binding can also be built by hand without bind's checks; in that case nothing
     * ensures the views come from one layout.
     */
    public ActivityRiddleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnRefresh,
            @NonNull TextView btnAnswer,
            @NonNull TextView tvAnswer,
            @NonNull ProgressBar loadingOverlay,
            @NonNull TextView tvType,
            @NonNull TextView tvDifficulty,
            @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.btnAnswer = btnAnswer;
        this.tvAnswer = tvAnswer;
        this.loadingOverlay = loadingOverlay;
        this.tvType = tvType;
        this.tvDifficulty = tvDifficulty;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public static @NonNull ActivityRiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityRiddleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attaching, if asked for, is done by hand so that bind gets the
        // layout's root.
        View root = inflater.inflate(R.layout.activity_riddle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityRiddleBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.bannerAdSlot;
        // The banner slot is required even though no field keeps it.
        View bannerAdSlotView = ViewBindings.findChildViewById(rootView, id);
        if (bannerAdSlotView == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }
        // Binding the slot also requires its container child, so a slot without one fails here,
        // before any view of this screen itself is checked.
        BannerAdSlotBinding.bind(bannerAdSlotView);

        id = R.id.btnRefresh;
        TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
        if (btnRefresh == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.btnReveal;
        TextView btnAnswer = ViewBindings.findChildViewById(rootView, id);
        if (btnAnswer == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvAnswer;
        TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
        if (tvAnswer == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.loading;
        // Stored as a ProgressBar, so the view with this ID must be one, or the assignment throws
        // a ClassCastException.
        ProgressBar loadingOverlay = ViewBindings.findChildViewById(rootView, id);
        if (loadingOverlay == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvType;
        TextView tvType = ViewBindings.findChildViewById(rootView, id);
        if (tvType == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvHint;
        TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
        if (tvDifficulty == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvQuestion;
        TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
        if (tvQuestion == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // Arguments must follow the constructor's parameter order; all but the progress view are
        // TextViews, so swapping two of them would still compile.
        return new ActivityRiddleBinding((LinearLayout) rootView, btnRefresh, btnAnswer, tvAnswer, loadingOverlay, tvType, tvDifficulty, tvQuestion);
    }
}

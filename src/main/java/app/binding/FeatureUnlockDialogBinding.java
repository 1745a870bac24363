/*
 * Holds typed references to the views of the feature unlock dialog layout so callers can reach
 * them without repeated id lookups. inflate builds the view tree and passes its root to bind, or
 * callers can call bind directly on a tree they already have. bind looks up each required id under
 * the root in a fixed order. It throws a NullPointerException naming the first id that is absent,
 * so a binding that is returned has every field set. The banner slot is wrapped in its own
 * BannerAdSlotBinding, and the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class FeatureUnlockDialogBinding implements ViewBinding {
    /**
     * Root of the dialog layout and the value getRoot returns; bind casts the view it receives to
     * this type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Binding of the banner slot, built by passing that slot's own view to
     * BannerAdSlotBinding.bind rather than the dialog root.
     */
    @NonNull
    public final BannerAdSlotBinding adSlot;

    @NonNull
    public final ConstraintLayout watchButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView laterText;

    @NonNull
    public final View headerView;

    @NonNull
    public final View iconBackground;

    /**
     * Stores the views exactly as given and checks nothing; only bind guarantees they are non-null
     * and all come from one view tree.
     */
    public FeatureUnlockDialogBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAdSlotBinding adSlot,
            @NonNull ConstraintLayout watchButton, @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatTextView laterText, @NonNull View headerView, @NonNull View iconBackground) {
        this.rootView = rootView;
        this.adSlot = adSlot;
        this.watchButton = watchButton;
        this.closeButton = closeButton;
        this.laterText = laterText;
        this.headerView = headerView;
        this.iconBackground = iconBackground;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // When inflate attached the tree to a parent, this is still the inflated layout root, not
        // the parent.
        return rootView;
    }

    @NonNull
    public static FeatureUnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureUnlockDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than the parent; a non-null parent only supplies layout params. The manual addView
        // afterwards keeps bind working on the layout root.
        View root = inflater.inflate(R.layout.dialog_feature_unlock, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureUnlockDialogBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup so each failure branch can turn the id just
        // tried into a readable resource name.
        int id;

        id = R.id.bannerAdSlot;
        BannerAdSlotBinding adSlot;
        View bannerAdSlotView = ViewBindings.findChildViewById(rootView, id);
        if (bannerAdSlotView != null) {
            // The nested bind runs only after the slot view itself has been found.
            adSlot = BannerAdSlotBinding.bind(bannerAdSlotView);
        } else {
            // getResourceName returns the full package:type/entry name, so the message ends in the
            // form <package>:id/bannerAdSlot.
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.btn_watch;
        ConstraintLayout watchButton = ViewBindings.findChildViewById(rootView, id);
        if (watchButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.cl_content;
        // The content container is looked up only to require that it exists; it is not kept in the
        // binding, but a layout lacking it still makes bind throw.
        final ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
        if (clContent == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.iv_close;
        AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.iv_lock;
        // Like the content container, the lock icon here and the play icon, description, title and
        // watch label below must exist but are not stored.
        final AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
        if (ivLock == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.iv_watch_play;
        final AppCompatImageView ivWatchPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivWatchPlay == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tv_desc;
        final AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tv_later;
        AppCompatTextView laterText = ViewBindings.findChildViewById(rootView, id);
        if (laterText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tv_title;
        final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tv_watch;
        final AppCompatTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
        if (tvWatch == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.v_header;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.v_icon_bg;
        View iconBackground = ViewBindings.findChildViewById(rootView, id);
        if (iconBackground == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // Because lookups run in a fixed order, a layout missing both btn_watch and v_header fails
        // naming btn_watch. The cast throws ClassCastException if bind is given a view that is not
        // a ConstraintLayout, such as a child instead of the layout root.
        return new FeatureUnlockDialogBinding((ConstraintLayout) rootView,
                adSlot, watchButton, closeButton, laterText, headerView, iconBackground);
    }
}

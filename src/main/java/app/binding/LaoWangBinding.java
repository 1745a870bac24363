/*
 * Binds the activity_lao_wang layout's copy button, refresh button, progress bar and content text
 * into final fields that are reachable from one object. inflate creates the tree and hands its
 * root to bind. bind requires each id under that root in order and throws a NullPointerException
 * naming the first one missing. The root must be a LinearLayout.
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

public final class LaoWangBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView copyButton;

    @NonNull
    public final TextView refreshButton;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView contentText;

    /**
     * Assigns the views as passed with no checks; bind is what ensures they are present.
     */
    public LaoWangBinding(@NonNull LinearLayout rootView,
            @NonNull TextView copyButton,
            @NonNull TextView refreshButton,
            @NonNull ProgressBar loadingBar,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.refreshButton = refreshButton;
        this.loadingBar = loadingBar;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public static @NonNull LaoWangBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    public static @NonNull LaoWangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; a given parent only
        // provides layout params for it.
        View root = inflater.inflate(R.layout.activity_lao_wang, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull LaoWangBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.bannerAdSlot;
        View bannerAdSlotViewView = ViewBindings.findChildViewById(rootView, id);
        // The banner slot is required, and a layout without it fails bind before any button is
        // looked up.
        if (bannerAdSlotViewView == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }
        // The slot binding is built but not kept, so this class exposes no field for the slot.
        BannerAdSlotBinding.bind(bannerAdSlotViewView);

        id = R.id.btnCopy;
        TextView copyButton = ViewBindings.findChildViewById(rootView, id);
        if (copyButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.btnRefresh;
        TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
        if (refreshButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.loading;
        ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
        if (loadingBar == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvContent;
        TextView contentText = ViewBindings.findChildViewById(rootView, id);
        if (contentText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // The cast throws ClassCastException when the view given to bind is not a LinearLayout.
        return new LaoWangBinding((LinearLayout) rootView, copyButton, refreshButton, loadingBar, contentText);
    }
}

/*
 * Gives typed access to the about screen's icon, name and version views, each found once by ID
 * when the layout is bound. inflate either creates the layout and binds it, or bind wraps a view
 * tree that already exists, so both paths end in bind's checks. bind looks up each child in turn
 * and throws a NullPointerException naming the first ID it cannot find, then casts the root to
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * Holds the views of activity_about: app icon, app name and the version text (tapped five times for the debug entry).
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvVersion;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a container: the root gets no layout params from a parent
     * and is not attached.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached so that the value returned is the layout's own root, which
        // bind needs; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or addView throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.ivAppIcon;
        ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivAppIcon == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvAppName;
        TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
        if (tvAppName == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvVersion;
        TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvVersion == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // The cast throws a ClassCastException if the layout's root is ever changed from a
        // LinearLayout.
        return new ActivityAboutBinding((LinearLayout) rootView, ivAppIcon, tvAppName, tvVersion);
    }
}

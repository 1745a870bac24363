/*
 * Binds the floating clock layout: a minimize control, the time text and a content layout. inflate
 * builds the view tree, and bind resolves the two children by ID. After binding, rootView and
 * contentLayout refer to the same LinearLayout, so they are two names for one view.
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

/**
 * Holds the views of the floating clock layout; every field is set once by bind and never
 * reassigned.
 */
public final class LayoutFloatClockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView minimizeButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView timeText;

    /**
     * Parameter order differs from field order: contentLayout comes before minimizeButton. bind
     * passes the arguments in this order, so a caller building one by hand must follow the
     * parameters, not the fields.
     */
    public LayoutFloatClockBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView minimizeButton,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.minimizeButton = minimizeButton;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root's layout params are left to whoever later adds it to a view or
     * window.
     */
    public static @NonNull LayoutFloatClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull LayoutFloatClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so that parent only supplies layout params; attaching
        // is done by hand below so bind always gets the inflated root itself.
        View root = inflater.inflate(R.layout.layout_float_clock, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null; callers must pass a parent
            // whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast with a NullPointerException naming the first missing ID, so a layout edit that
     * drops a view shows up at bind time.
     */
    public static @NonNull LayoutFloatClockBinding bind(@NonNull View rootView) {
        int id;

        // The minimize control is looked up first, so if both children are missing, the error
        // names btnMinimize.
        id = R.id.btnMinimize;
        TextView minimizeButton = ViewBindings.findChildViewById(rootView, id);
        if (minimizeButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // contentLayout is the root view itself cast to LinearLayout, not a separate child; the
        // cast throws if the layout root changes type.
        LinearLayout contentLayout = (LinearLayout) rootView;

        id = R.id.tvFloatTime;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // rootView and contentLayout receive the same object, so changing contentLayout's
        // visibility or children changes the root as well.
        return new LayoutFloatClockBinding((LinearLayout) rootView, contentLayout, minimizeButton, timeText);
    }
}

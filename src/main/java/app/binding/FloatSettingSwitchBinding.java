/*
 * Maps the switch setting row layout to a SwitchCompat and two TextViews held under its
 * LinearLayout root. inflate builds the row, optionally attaches it to a parent, and passes it to
 * bind, which fails on the first of the three ids not found. Unlike the screen bindings, no banner
 * slot or title bar is required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * View Binding for {@code item_float_setting_switch}.
 *
 * <p>Row with a title, subtitle, and toggle switch.</p>
 */
public final class FloatSettingSwitchBinding implements ViewBinding {

    @NonNull public final LinearLayout rootView;

    @NonNull public final SwitchCompat switchValue;
    /**
     * subtitle and title are found under tvSubtitle and tvTitle, not under ids matching the field
     * names.
     */
    @NonNull public final TextView     subtitle;
    @NonNull public final TextView     title;

    public FloatSettingSwitchBinding(
            @NonNull LinearLayout rootView,
            @NonNull SwitchCompat switchValue,
            @NonNull TextView     subtitle,
            @NonNull TextView     title) {
        this.rootView    = rootView;
        this.switchValue = switchValue;
        this.subtitle    = subtitle;
        this.title       = title;
    }

    @NonNull
    @Override
    public final android.view.View getRoot() { return rootView; }

    @NonNull
    public static FloatSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatSettingSwitchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the row itself; parent, if non-null, only supplies
        // layout params until it is added below.
        android.view.View root = inflater.inflate(R.layout.item_float_setting_switch, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatSettingSwitchBinding bind(@NonNull View view) {
        // switchValue is looked up first, so it is the one reported when several ids are missing.
        int id = R.id.switchValue;
        SwitchCompat switchValue = ViewBindings.findChildViewById(view, id);
        if (switchValue == null) return notifyMissingId(view, id);

        id = R.id.tvSubtitle;
        TextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) return notifyMissingId(view, id);

        id = R.id.tvTitle;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) return notifyMissingId(view, id);

        // ClassCastException if the row root is not a LinearLayout.
        return new FloatSettingSwitchBinding((LinearLayout) view, switchValue, subtitle, title);
    }

    // Always throws; the generic return type lets callers write "return notifyMissingId(...)".
    private static <T> T notifyMissingId(@NonNull View view, int id) {
        // An unnamed id makes this throw Resources.NotFoundException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Maps an event row layout to three TextViews under a LinearLayout root. inflate creates the row
 * and hands it to bind. bind finds tvTitle, tvType and tvYear in that order and throws naming the
 * first one absent, so only a full set reaches the constructor.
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
 * View Binding for {@code item_history_today}.
 *
 * <p>Single event row: title, type, year.</p>
 */
public final class HistoryTodayBinding implements ViewBinding {

    @NonNull public final LinearLayout rootView;

    @NonNull public final TextView title;
    @NonNull public final TextView type;
    @NonNull public final TextView year;

    public HistoryTodayBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull TextView type,
            @NonNull TextView year) {
        // References are stored unchecked; bind is the path that guarantees they are non-null.
        this.rootView = rootView;
        this.title    = title;
        this.type     = type;
        this.year     = year;
    }

    @NonNull
    @Override
    public final android.view.View getRoot() { return rootView; }

    @NonNull
    public static HistoryTodayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryTodayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row, which bind needs as its root.
        android.view.View root = inflater.inflate(R.layout.item_history_today, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryTodayBinding bind(@NonNull View view) {
        int id = R.id.tvTitle;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) return notifyMissingId(view, id);

        id = R.id.tvType;
        TextView type = ViewBindings.findChildViewById(view, id);
        if (type == null) return notifyMissingId(view, id);

        id = R.id.tvYear;
        TextView year = ViewBindings.findChildViewById(view, id);
        if (year == null) return notifyMissingId(view, id);

        // Throws ClassCastException if the row root is not a LinearLayout.
        return new HistoryTodayBinding((LinearLayout) view, title, type, year);
    }

    // Always throws; the generic return type lets callers write "return notifyMissingId(...)".
    private static <T> T notifyMissingId(@NonNull View view, int id) {
        // Throws Resources.NotFoundException instead if the id has no resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

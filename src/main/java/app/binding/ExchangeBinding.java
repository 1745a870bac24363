/*
 * Maps the exchange layout to typed fields for its amount input, two Spinners, two buttons, three
 * TextViews and a ProgressBar. inflate creates the view tree and passes its root to bind. bind
 * resolves each id under that root in a fixed order and throws on the first one absent, so a
 * binding only exists with all nine views present. The banner slot must also be present and is
 * bound, but no field keeps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * View Binding for {@code activity_exchange}.
 *
 * <p>Nodes: amount input, from/to spinners, swap button,
 * convert button, result display, rate and source info, loading indicator.</p>
 */
public final class ExchangeBinding implements ViewBinding {

    /**
     * Same view bind received; getRoot returns it.
     */
    @NonNull public final LinearLayout rootView;

    @NonNull public final TextView     btnConvert;
    @NonNull public final TextView     btnSwap;
    /**
     * An EditText, so its contents come back as an Editable from getText.
     */
    @NonNull public final EditText     etAmount;
    @NonNull public final ProgressBar  loading;
    /**
     * spFrom and spTo are distinct views under different ids; nothing here ties their selections
     * together.
     */
    @NonNull public final Spinner      spFrom;
    @NonNull public final Spinner      spTo;
    @NonNull public final TextView     tvRate;
    @NonNull public final TextView     tvResult;
    @NonNull public final TextView     tvSource;

    public ExchangeBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnConvert,
            @NonNull TextView btnSwap,
            @NonNull EditText etAmount,
            @NonNull ProgressBar loading,
            @NonNull Spinner spFrom,
            @NonNull Spinner spTo,
            @NonNull TextView tvRate,
            @NonNull TextView tvResult,
            @NonNull TextView tvSource) {
        this.rootView   = rootView;
        this.btnConvert = btnConvert;
        this.btnSwap    = btnSwap;
        this.etAmount   = etAmount;
        this.loading    = loading;
        this.spFrom     = spFrom;
        this.spTo       = spTo;
        this.tvRate     = tvRate;
        this.tvResult   = tvResult;
        this.tvSource   = tvSource;
    }

    @NonNull
    @Override
    public final android.view.View getRoot() { return rootView; }

    @NonNull
    public static ExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching; the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeps attachToRoot false so the root, not the parent, is returned and passed to bind.
        android.view.View root = inflater.inflate(R.layout.activity_exchange, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; a null one throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeBinding bind(@NonNull View view) {
        int id = R.id.bannerAdSlot;
        View v = ViewBindings.findChildViewById(view, id);
        if (v != null) {
            // Only required to bind; the nested binding is not kept.
            BannerAdSlotBinding.bind(v);
        } else {
            return notifyMissingId(view, id);
        }

        // A missing btnConvert is reported before any later id, since the first failed lookup
        // returns through the throwing helper.
        id = R.id.btnConvert;
        TextView btnConvert = ViewBindings.findChildViewById(view, id);
        if (btnConvert == null) return notifyMissingId(view, id);

        id = R.id.btnSwap;
        TextView btnSwap = ViewBindings.findChildViewById(view, id);
        if (btnSwap == null) return notifyMissingId(view, id);

        id = R.id.etAmount;
        EditText etAmount = ViewBindings.findChildViewById(view, id);
        if (etAmount == null) return notifyMissingId(view, id);

        id = R.id.loading;
        // A view under this id that is not a ProgressBar fails the assignment with
        // ClassCastException.
        ProgressBar loading = ViewBindings.findChildViewById(view, id);
        if (loading == null) return notifyMissingId(view, id);

        id = R.id.spFrom;
        Spinner spFrom = ViewBindings.findChildViewById(view, id);
        if (spFrom == null) return notifyMissingId(view, id);

        id = R.id.spTo;
        Spinner spTo = ViewBindings.findChildViewById(view, id);
        if (spTo == null) return notifyMissingId(view, id);

        id = R.id.tvRate;
        TextView tvRate = ViewBindings.findChildViewById(view, id);
        if (tvRate == null) return notifyMissingId(view, id);

        id = R.id.tvResult;
        TextView tvResult = ViewBindings.findChildViewById(view, id);
        if (tvResult == null) return notifyMissingId(view, id);

        id = R.id.tvSource;
        TextView tvSource = ViewBindings.findChildViewById(view, id);
        if (tvSource == null) return notifyMissingId(view, id);

        // The root cast throws ClassCastException unless view is a LinearLayout.
        return new ExchangeBinding(
                (LinearLayout) view,
                btnConvert, btnSwap, etAmount, loading,
                spFrom, spTo, tvRate, tvResult, tvSource);
    }

    // Always throws; the generic return type lets callers write "return notifyMissingId(...)".
    private static <T> T notifyMissingId(@NonNull View view, int id) {
        // Throws Resources.NotFoundException instead when the id has no resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

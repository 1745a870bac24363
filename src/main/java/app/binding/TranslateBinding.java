/*
 * Maps the translate layout to typed fields: five button TextViews, an EditText, a ProgressBar and
 * two display TextViews under a LinearLayout root. inflate builds the view tree and hands it to
 * bind. bind requires the banner slot and then each of the nine ids in order, throwing at the
 * first one absent so no partly filled binding is created. The three btnType buttons are separate
 * views, and nothing here links their state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * View Binding for {@code activity_translate}.
 *
 * <p>Nodes: input EditText, translate button, copy button,
 * type buttons, description, result display, loading indicator.</p>
 */
public final class TranslateBinding implements ViewBinding {

    /**
     * The view bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull public final LinearLayout rootView;

    @NonNull public final TextView     btnCopy;
    @NonNull public final TextView     btnTranslate;
    @NonNull public final TextView     btnTypeAuto;
    @NonNull public final TextView     btnTypeEnZh;
    @NonNull public final TextView     btnTypeZhEn;
    /**
     * An EditText, so getText returns an Editable the user can change after bind.
     */
    @NonNull public final EditText     etInput;
    @NonNull public final ProgressBar  loading;
    @NonNull public final TextView     tvDesc;
    @NonNull public final TextView     tvResult;

    public TranslateBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnCopy,
            @NonNull TextView btnTranslate,
            @NonNull TextView btnTypeAuto,
            @NonNull TextView btnTypeEnZh,
            @NonNull TextView btnTypeZhEn,
            @NonNull EditText etInput,
            @NonNull ProgressBar loading,
            @NonNull TextView tvDesc,
            @NonNull TextView tvResult) {
        // Fields are assigned without checks; @NonNull is not enforced at runtime.
        this.rootView   = rootView;
        this.btnCopy    = btnCopy;
        this.btnTranslate = btnTranslate;
        this.btnTypeAuto = btnTypeAuto;
        this.btnTypeEnZh = btnTypeEnZh;
        this.btnTypeZhEn = btnTypeZhEn;
        this.etInput    = etInput;
        this.loading    = loading;
        this.tvDesc     = tvDesc;
        this.tvResult   = tvResult;
    }

    @NonNull
    @Override
    public final android.view.View getRoot() { return rootView; }

    @NonNull
    public static TranslateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root, which bind needs; attaching happens
        // separately below.
        android.view.View root = inflater.inflate(R.layout.activity_translate, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TranslateBinding bind(@NonNull View view) {
        int id = R.id.bannerAdSlot;
        View v = ViewBindings.findChildViewById(view, id);
        if (v != null) {
            // The nested binding is not kept, so the banner slot only has to exist and bind.
            BannerAdSlotBinding.bind(v);
        } else {
            return notifyMissingId(view, id);
        }

        id = R.id.btnCopy;
        TextView btnCopy = ViewBindings.findChildViewById(view, id);
        if (btnCopy == null) return notifyMissingId(view, id);

        id = R.id.btnTranslate;
        TextView btnTranslate = ViewBindings.findChildViewById(view, id);
        if (btnTranslate == null) return notifyMissingId(view, id);

        // The three type buttons are checked in the order Auto, EnZh, ZhEn, so a missing
        // btnTypeAuto is reported ahead of the others.
        id = R.id.btnTypeAuto;
        TextView btnTypeAuto = ViewBindings.findChildViewById(view, id);
        if (btnTypeAuto == null) return notifyMissingId(view, id);

        id = R.id.btnTypeEnZh;
        TextView btnTypeEnZh = ViewBindings.findChildViewById(view, id);
        if (btnTypeEnZh == null) return notifyMissingId(view, id);

        id = R.id.btnTypeZhEn;
        TextView btnTypeZhEn = ViewBindings.findChildViewById(view, id);
        if (btnTypeZhEn == null) return notifyMissingId(view, id);

        id = R.id.etInput;
        EditText etInput = ViewBindings.findChildViewById(view, id);
        if (etInput == null) return notifyMissingId(view, id);

        id = R.id.loading;
        ProgressBar loading = ViewBindings.findChildViewById(view, id);
        if (loading == null) return notifyMissingId(view, id);

        id = R.id.tvDesc;
        TextView tvDesc = ViewBindings.findChildViewById(view, id);
        if (tvDesc == null) return notifyMissingId(view, id);

        // tvResult is the last lookup, so reaching the constructor means all nine views were
        // found.
        id = R.id.tvResult;
        TextView tvResult = ViewBindings.findChildViewById(view, id);
        if (tvResult == null) return notifyMissingId(view, id);

        // Throws ClassCastException if view is not a LinearLayout.
        return new TranslateBinding(
                (LinearLayout) view,
                btnCopy, btnTranslate, btnTypeAuto,
                btnTypeEnZh, btnTypeZhEn, etInput, loading, tvDesc, tvResult);
    }

    // Always throws; the generic return type lets callers write "return notifyMissingId(...)".
    private static <T> T notifyMissingId(@NonNull View view, int id) {
        // Throws Resources.NotFoundException instead when the id has no resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds the privacy consent dialog's cancel button, content text and confirm button into final
 * fields. inflate creates the layout_privacy_consent_dialog tree and hands its root to bind. bind
 * requires four ids under the root in order and throws a NullPointerException naming the first
 * missing one. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class PrivacyConsentDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView sureButton;

    /**
     * Assigns the three TextViews positionally; since they share a type, swapped arguments compile
     * but bind the wrong views.
     */
    public PrivacyConsentDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelButton,
            @NonNull TextView contentText,
            @NonNull TextView sureButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.contentText = contentText;
        this.sureButton = sureButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public static @NonNull PrivacyConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    public static @NonNull PrivacyConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; a non-null parent only provides
        // layout params.
        View root = inflater.inflate(R.layout.layout_privacy_consent_dialog, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull PrivacyConsentDialogBinding bind(@NonNull View rootView) {
        int id;

        // tv_cancel is checked first, so a root lacking every id fails naming tv_cancel.
        id = R.id.tv_cancel;
        TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tv_content;
        TextView contentText = ViewBindings.findChildViewById(rootView, id);
        if (contentText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tv_sure;
        TextView sureButton = ViewBindings.findChildViewById(rootView, id);
        if (sureButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tv_title;
        // The title is required but not kept, so a layout without tv_title still makes bind throw.
        final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // The cast throws ClassCastException if the bound root is not a LinearLayout.
        return new PrivacyConsentDialogBinding((LinearLayout) rootView, cancelButton, contentText, sureButton);
    }
}

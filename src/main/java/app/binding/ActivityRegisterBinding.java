/*
 * Binds the registration screen's seven views to final fields so callers reach them without
 * repeated lookups. Both inflate overloads go through bind, which resolves the IDs in field order
 * and throws on the first one missing from the tree, so a layout that matches only in part never
 * yields a binding. Each password field and its toggle are separate views, and nothing here links
 * them; whoever sets the listeners decides what a toggle does.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * Holds the views of activity_register: account, two password inputs with their show/hide toggles, the register button and the go-to-login link.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivTogglePwd;

    @NonNull
    public final EditText etPassword2;

    @NonNull
    public final ImageView ivTogglePwd2;

    /**
     * Held as a TextView, so the view with this ID must be a TextView or a subclass such as
     * Button, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final TextView tvGoLogin;

    /**
     * Private, so instances come only from bind, where every view has already been checked for
     * null.
     */
    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull ImageView ivTogglePwd, @NonNull EditText etPassword2, @NonNull ImageView ivTogglePwd2, @NonNull TextView btnRegister, @NonNull TextView tvGoLogin) {
        this.rootView = rootView;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivTogglePwd = ivTogglePwd;
        this.etPassword2 = etPassword2;
        this.ivTogglePwd2 = ivTogglePwd2;
        this.btnRegister = btnRegister;
        this.tvGoLogin = tvGoLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets default layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind always receives the layout's root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so asking to attach with a null parent throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so the error branch can turn whichever ID failed into its
        // resource name.
        int id;

        id = R.id.etAccount;
        EditText etAccount = ViewBindings.findChildViewById(rootView, id);
        if (etAccount == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.etPassword;
        EditText etPassword = ViewBindings.findChildViewById(rootView, id);
        if (etPassword == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.ivTogglePwd;
        ImageView ivTogglePwd = ViewBindings.findChildViewById(rootView, id);
        if (ivTogglePwd == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.etPassword2;
        EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
        if (etPassword2 == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.ivTogglePwd2;
        ImageView ivTogglePwd2 = ViewBindings.findChildViewById(rootView, id);
        if (ivTogglePwd2 == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.btnRegister;
        TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
        if (btnRegister == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // tvGoLogin is the last lookup; if it alone is missing, the six views above were found but
        // no binding is returned.
        id = R.id.tvGoLogin;
        TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
        if (tvGoLogin == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // Arguments follow the constructor's parameter order; three are EditTexts and two are
        // ImageViews, so swapping two of the same type would still compile.
        return new ActivityRegisterBinding((LinearLayout) rootView, etAccount, etPassword, ivTogglePwd, etPassword2, ivTogglePwd2, btnRegister, tvGoLogin);
    }
}

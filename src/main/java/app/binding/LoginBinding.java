/*
 * Maps the login layout's required views onto final fields, covering the login button, the account
 * and password inputs, the app icon, a password visibility icon and three text views. inflate
 * inflates activity_login and passes the root to bind. bind finds each id under the root in a
 * fixed order and throws a NullPointerException naming the first absent one. Unlike the banner
 * layouts, this bind has no banner slot check.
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

public final class LoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView loginButton;

    /**
     * Account and password inputs are stored as views only; nothing here inspects or masks their
     * contents.
     */
    @NonNull
    public final EditText accountInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView appIcon;

    /**
     * Icon stored beside the password field; any toggling of the password's visibility is done by
     * callers, not by this class.
     */
    @NonNull
    public final ImageView togglePasswordIcon;

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView registerText;

    /**
     * Assigns the nine arguments in order without validation; several share a type, so argument
     * order matters and bind supplies them in field order.
     */
    public LoginBinding(@NonNull LinearLayout rootView,
            @NonNull TextView loginButton,
            @NonNull EditText accountInput, @NonNull EditText passwordInput,
            @NonNull ImageView appIcon, @NonNull ImageView togglePasswordIcon,
            @NonNull TextView agreeText, @NonNull TextView appNameText, @NonNull TextView registerText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.appIcon = appIcon;
        this.togglePasswordIcon = togglePasswordIcon;
        this.agreeText = agreeText;
        this.appNameText = appNameText;
        this.registerText = registerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public static @NonNull LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to any container.
        return inflate(inflater, null, false);
    }

    public static @NonNull LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root; a supplied parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // When attachToParent is true a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull LoginBinding bind(@NonNull View rootView) {
        int id;

        // btnLogin is the first id checked, so a view given to bind that lacks all of these ids
        // fails naming btnLogin.
        id = R.id.btnLogin;
        TextView loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) {
            // Resolves the full package:id/entry name so the exception shows which view was absent
            // instead of a bare integer.
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.etAccount;
        EditText accountInput = ViewBindings.findChildViewById(rootView, id);
        if (accountInput == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.etPassword;
        EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
        if (passwordInput == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.ivAppIcon;
        ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
        if (appIcon == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.ivTogglePwd;
        ImageView togglePasswordIcon = ViewBindings.findChildViewById(rootView, id);
        if (togglePasswordIcon == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvAgree;
        TextView agreeText = ViewBindings.findChildViewById(rootView, id);
        if (agreeText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvAppName;
        TextView appNameText = ViewBindings.findChildViewById(rootView, id);
        if (appNameText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // Last lookup: reaching it means every earlier id was found.
        id = R.id.tvGoRegister;
        TextView registerText = ViewBindings.findChildViewById(rootView, id);
        if (registerText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // The cast requires the bound root to be a LinearLayout; any other view type throws
        // ClassCastException.
        return new LoginBinding((LinearLayout) rootView, loginButton, accountInput, passwordInput, appIcon,
                togglePasswordIcon, agreeText, appNameText, registerText);
    }
}

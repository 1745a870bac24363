/*
 * Maps the tool web screen layout to a ProgressBar, a TitleBarView and a WebView under a
 * LinearLayout root. inflate builds the tree and calls bind, which requires the banner slot and
 * the three views in a fixed order and throws at the first id not found. Unlike several other
 * bindings here, the title bar is kept as a typed field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;
import com.galtario.kit.widget.TitleBarView;

/**
 * View Binding for {@code activity_tool_web}.
 *
 * <p>Provides a progress bar, title bar and WebView.</p>
 */
public final class ToolWebBinding implements ViewBinding {

    @NonNull public final LinearLayout rootView;

    @NonNull public final ProgressBar  progress;
    /**
     * Typed as TitleBarView, so a view of another class under titleBar fails the assignment in
     * bind with ClassCastException.
     */
    @NonNull public final TitleBarView titleBar;
    @NonNull public final WebView      webView;

    public ToolWebBinding(
            @NonNull LinearLayout rootView,
            @NonNull ProgressBar progress,
            @NonNull TitleBarView titleBar,
            @NonNull WebView      webView) {
        this.rootView = rootView;
        this.progress = progress;
        this.titleBar = titleBar;
        this.webView  = webView;
    }

    @NonNull
    @Override
    public final android.view.View getRoot() { return rootView; }

    @NonNull
    public static ToolWebBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolWebBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Kept false so the root itself is returned; the manual addView below handles attaching.
        android.view.View root = inflater.inflate(R.layout.activity_tool_web, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolWebBinding bind(@NonNull View view) {
        int id = R.id.bannerAdSlot;
        View v = ViewBindings.findChildViewById(view, id);
        if (v != null) {
            // Result not stored; the banner slot only has to bind.
            BannerAdSlotBinding.bind(v);
        } else {
            return notifyMissingId(view, id);
        }

        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(view, id);
        if (progress == null) return notifyMissingId(view, id);

        id = R.id.titleBar;
        TitleBarView titleBar = ViewBindings.findChildViewById(view, id);
        if (titleBar == null) return notifyMissingId(view, id);

        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(view, id);
        if (webView == null) return notifyMissingId(view, id);

        // Fails with ClassCastException unless view is a LinearLayout.
        return new ToolWebBinding((LinearLayout) view, progress, titleBar, webView);
    }

    // Always throws; the generic return type lets callers write "return notifyMissingId(...)".
    private static <T> T notifyMissingId(@NonNull View view, int id) {
        // An unnamed id throws Resources.NotFoundException here.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

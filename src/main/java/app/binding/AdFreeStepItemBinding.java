/*
 * Binds the root of R.layout.item_ad_free_step, a LinearLayout, and four of its descendants into
 * final fields, so callers can reach them without their own lookups. The inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be called on a root that already exists.
 * bind checks four ids in order and throws on the first one missing, so a binding returned by bind
 * holds all four views.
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
 * 免广告步骤项视图绑定类
 * 通过 ViewBinding 自动生成的绑定类，无需手动 findViewById
 */
public final class AdFreeStepItemBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final TextView btnAction;
    
    @NonNull
    public final TextView tvStepIndex;
    
    @NonNull
    public final TextView tvStepTitle;
    
    @NonNull
    public final View viewVerticalLine;
    
    @NonNull
    public static AdFreeStepItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static AdFreeStepItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        
        // parent is passed only so that layout params come from it; the addView below does the
        // attaching, so bind receives the inflated root rather than parent.
        View root = inflater.inflate(R.layout.item_ad_free_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public AdFreeStepItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView btnAction,
        @NonNull TextView tvStepIndex,
        @NonNull TextView tvStepTitle,
        @NonNull View viewVerticalLine) {
        
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.tvStepIndex = tvStepIndex;
        this.tvStepTitle = tvStepTitle;
        this.viewVerticalLine = viewVerticalLine;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static AdFreeStepItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception can name the missing one.
        int id;
        // Lookup order decides which id is reported when several are absent: if both tvStepIndex
        // and viewVerticalLine are missing, only tvStepIndex is named.
        missingId: {
            id = R.id.btnAction;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.tvStepIndex;
            TextView tvStepIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvStepIndex == null) {
                break missingId;
            }

            id = R.id.tvStepTitle;
            TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTitle == null) {
                break missingId;
            }

            id = R.id.viewVerticalLine;
            // Looked up as a plain View, so a view of any type that carries this id passes the
            // check.
            View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (viewVerticalLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new AdFreeStepItemBinding((LinearLayout) rootView, btnAction, tvStepIndex,
                    tvStepTitle, viewVerticalLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the view tree of R.layout.activity_ad_free and exposes its root plus three of its
 * descendants as final fields. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or hand an already inflated root to bind directly. bind
 * checks eight ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Only when all eight are found does it build a binding, and only layoutSteps,
 * tvProgress and tvStatus are kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;
import com.galtario.kit.widget.TitleBarView;

/**
 * 免广告界面视图绑定类
 * 通过 ViewBinding 自动生成的绑定类，无需手动 findViewById
 */
public final class AdFreeBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final LinearLayout layoutSteps;
    
    @NonNull
    public final TextView tvProgress;
    
    @NonNull
    public final TextView tvStatus;
    
    @NonNull
    public static AdFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static AdFreeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        
        // Passing parent with false lets the inflater build layout params from parent while still
        // returning the layout's own root, which bind needs; attaching here would return parent
        // instead.
        View root = inflater.inflate(R.layout.activity_ad_free, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public AdFreeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout layoutSteps,
        @NonNull TextView tvProgress,
        @NonNull TextView tvStatus) {
        
        this.rootView = rootView;
        this.layoutSteps = layoutSteps;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static AdFreeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception can name the missing one.
        int id;
        // Each lookup sets id before it searches, so a break leaves id on the first absent view in
        // this order; e.g. if only tvProgress is absent, the six checks before it pass and the
        // message names tvProgress.
        missingId: {
            id = R.id.layoutCard;
            // findChildViewById searches the root's descendants, not the root view itself.
            ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layoutSteps;
            LinearLayout layoutSteps = ViewBindings.findChildViewById(rootView, id);
            if (layoutSteps == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvCardMain;
            TextView tvCardMain = ViewBindings.findChildViewById(rootView, id);
            if (tvCardMain == null) {
                break missingId;
            }

            id = R.id.tvCardSubtitle;
            TextView tvCardSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSubtitle == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all eight lookups have succeeded.
            return new AdFreeBinding((ConstraintLayout) rootView, layoutSteps, tvProgress,
                    tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the root of R.layout.item_douyin_hot and four text views into final fields, so code that
 * fills a row can set each text directly. Rows are inflated through the overloads below or bound
 * again from an existing root with bind. bind looks up tvHot, tvLabel, tvRank and tvTitle in that
 * order and throws on the first one it cannot find.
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
 * 抖音热搜项视图绑定类
 * 通过 ViewBinding 自动生成的绑定类，无需手动 findViewById
 */
public final class DouyinHotItemBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final TextView tvHot;
    
    @NonNull
    public final TextView tvLabel;
    
    @NonNull
    public final TextView tvRank;
    
    @NonNull
    public final TextView tvTitle;
    
    @NonNull
    public static DouyinHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DouyinHotItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        
        // Inflating with parent but without attaching returns the row root itself and gives it
        // layout params from parent; attaching is left to the step below.
        View root = inflater.inflate(R.layout.item_douyin_hot, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public DouyinHotItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvHot,
        @NonNull TextView tvLabel,
        @NonNull TextView tvRank,
        @NonNull TextView tvTitle) {
        
        this.rootView = rootView;
        this.tvHot = tvHot;
        this.tvLabel = tvLabel;
        this.tvRank = tvRank;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static DouyinHotItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception can name the missing one.
        int id;
        // If both tvLabel and tvTitle are absent, the message names tvLabel because it is looked
        // up first.
        missingId: {
            id = R.id.tvHot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the row root is a LinearLayout.
            return new DouyinHotItemBinding((LinearLayout) rootView, tvHot, tvLabel, tvRank,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

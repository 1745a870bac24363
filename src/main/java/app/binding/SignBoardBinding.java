/*
 * Binds R.layout.activity_sign_board: a LinearLayout root holding an EditText, generate and save
 * buttons, a result image, a progress bar and a tip text, each exposed as a final field. inflate
 * builds the tree and always ends in bind. bind checks seven ids in order, starting with the
 * banner slot, and throws a NullPointerException naming the first one that is missing. The banner
 * slot is checked by BannerAdSlotBinding but is not stored in a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

/**
 * 广告牌界面视图绑定类
 * 通过 ViewBinding 自动生成的绑定类，无需手动 findViewById
 */
public final class SignBoardBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final TextView btnGenerate;
    
    @NonNull
    public final TextView btnSave;
    
    @NonNull
    public final EditText etMsg;
    
    @NonNull
    public final ImageView ivResult;
    
    @NonNull
    public final ProgressBar loading;
    
    @NonNull
    public final TextView tvTip;
    
    @NonNull
    public static SignBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SignBoardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        
        // The false flag keeps the returned view the layout root rather than parent, while parent
        // still supplies layout params; addView then attaches the root.
        View root = inflater.inflate(R.layout.activity_sign_board, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public SignBoardBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView btnGenerate,
        @NonNull TextView btnSave,
        @NonNull EditText etMsg,
        @NonNull ImageView ivResult,
        @NonNull ProgressBar loading,
        @NonNull TextView tvTip) {
        
        this.rootView = rootView;
        this.btnGenerate = btnGenerate;
        this.btnSave = btnSave;
        this.etMsg = etMsg;
        this.ivResult = ivResult;
        this.loading = loading;
        this.tvTip = tvTip;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static SignBoardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception can name the missing one.
        int id;
        // Lookups run in this order and stop at the first miss; if ivResult and tvTip are both
        // absent, id still holds ivResult when the block is left.
        missingId: {
            id = R.id.bannerAdSlot;
            View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdSlot == null) {
                break missingId;
            }
            // The returned binding is discarded; the call still throws if the slot lacks the views
            // BannerAdSlotBinding requires.
            BannerAdSlotBinding.bind(bannerAdSlot);

            id = R.id.btnGenerate;
            TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }

            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etMsg;
            EditText etMsg = ViewBindings.findChildViewById(rootView, id);
            if (etMsg == null) {
                break missingId;
            }

            id = R.id.ivResult;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.loading;
            // Typed as ProgressBar; a view of another class under this id fails the implicit cast
            // with ClassCastException instead of reaching the missing-view error.
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the root must be a LinearLayout.
            return new SignBoardBinding((LinearLayout) rootView, btnGenerate, btnSave, etMsg,
                    ivResult, loading, tvTip);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

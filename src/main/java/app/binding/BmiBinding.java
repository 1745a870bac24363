/*
 * Binds R.layout.activity_bmi: a LinearLayout root with two EditText inputs, a calculate button, a
 * BmiGaugeView and three text views, each exposed as a final field. Both inflate overloads go
 * through bind, which walks eight ids in a fixed order, starting with bannerAdSlot, and throws a
 * NullPointerException naming the first one that is absent. The banner slot is also passed to
 * BannerAdSlotBinding.bind, so the nested layout's own required views are checked as part of
 * binding this screen, but no field keeps the slot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;
import com.galtario.freedom.tool.utility.BmiGaugeView;

/**
 * BMI计算器界面视图绑定类
 * 通过 ViewBinding 自动生成的绑定类，无需手动 findViewById
 */
public final class BmiBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final TextView btnCalculate;
    
    @NonNull
    public final EditText etHeight;
    
    @NonNull
    public final EditText etWeight;
    
    @NonNull
    public final BmiGaugeView gaugeView;
    
    @NonNull
    public final TextView tvHowTo;
    
    @NonNull
    public final TextView tvLevel;
    
    @NonNull
    public final TextView tvStandard;
    
    @NonNull
    public static BmiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must attach the root itself.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static BmiBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        
        // Inflating against parent without attaching gives the root layout params from parent and
        // keeps the return value the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_bmi, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public BmiBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView btnCalculate,
        @NonNull EditText etHeight,
        @NonNull EditText etWeight,
        @NonNull BmiGaugeView gaugeView,
        @NonNull TextView tvHowTo,
        @NonNull TextView tvLevel,
        @NonNull TextView tvStandard) {
        
        this.rootView = rootView;
        this.btnCalculate = btnCalculate;
        this.etHeight = etHeight;
        this.etWeight = etWeight;
        this.gaugeView = gaugeView;
        this.tvHowTo = tvHowTo;
        this.tvLevel = tvLevel;
        this.tvStandard = tvStandard;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static BmiBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception can name the missing one.
        int id;
        // A break skips the return and leaves id on the view that was not found; e.g. if etHeight
        // is found but etWeight is not, the message names etWeight.
        missingId: {
            id = R.id.bannerAdSlot;
            View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdSlot == null) {
                break missingId;
            }
            // An exception from the nested bind propagates unchanged instead of producing this
            // method's message, because it is thrown rather than reached through a break.
            BannerAdSlotBinding.bind(bannerAdSlot);

            id = R.id.btnCalculate;
            TextView btnCalculate = ViewBindings.findChildViewById(rootView, id);
            if (btnCalculate == null) {
                break missingId;
            }

            id = R.id.etHeight;
            EditText etHeight = ViewBindings.findChildViewById(rootView, id);
            if (etHeight == null) {
                break missingId;
            }

            id = R.id.etWeight;
            EditText etWeight = ViewBindings.findChildViewById(rootView, id);
            if (etWeight == null) {
                break missingId;
            }

            id = R.id.gaugeView;
            // The generic lookup hands back the found view typed as BmiGaugeView, so a view of
            // another class under this id fails with ClassCastException, not with the missing-view
            // error.
            BmiGaugeView gaugeView = ViewBindings.findChildViewById(rootView, id);
            if (gaugeView == null) {
                break missingId;
            }

            id = R.id.tvHowTo;
            TextView tvHowTo = ViewBindings.findChildViewById(rootView, id);
            if (tvHowTo == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvStandard;
            TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
            if (tvStandard == null) {
                break missingId;
            }

            // Reached only after all eight checks pass; the root must be a LinearLayout for this
            // cast.
            return new BmiBinding((LinearLayout) rootView, btnCalculate, etHeight, etWeight,
                    gaugeView, tvHowTo, tvLevel, tvStandard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

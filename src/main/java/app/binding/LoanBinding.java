/*
 * Collects the loan screen's twelve required child views, with three buttons, three input fields,
 * a result container and five text views, into one immutable holder. Callers either inflate the
 * activity_loan layout, which delegates to bind, or call bind on an existing root. bind checks a
 * banner slot and then each view id in a fixed sequence, throwing a NullPointerException that
 * names the first missing id. Because each check runs before the next lookup, a returned binding
 * always has all fields non-null. The root must be a LinearLayout.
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

public final class LoanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The three buttons are plain TextViews, so click handling is attached to them directly by
     * callers.
     */
    @NonNull
    public final TextView calculateButton;

    @NonNull
    public final TextView equalInstallmentButton;

    @NonNull
    public final TextView equalPrincipalButton;

    /**
     * The three EditText fields are stored as views only; this class reads or validates none of
     * their text.
     */
    @NonNull
    public final EditText amountInput;

    @NonNull
    public final EditText rateInput;

    @NonNull
    public final EditText yearsInput;

    /**
     * Result container, typed as LinearLayout, so bind throws ClassCastException from the
     * assignment if the view under resultCard has another type.
     */
    @NonNull
    public final LinearLayout resultCard;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView interestText;

    @NonNull
    public final TextView monthlyText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView typeText;

    /**
     * Thirteen positional parameters, nine of them TextView or EditText, so swapping two arguments
     * of the same type compiles but binds the wrong views; bind passes them in field order.
     */
    public LoanBinding(@NonNull LinearLayout rootView,
            @NonNull TextView calculateButton,
            @NonNull TextView equalInstallmentButton,
            @NonNull TextView equalPrincipalButton,
            @NonNull EditText amountInput, @NonNull EditText rateInput, @NonNull EditText yearsInput,
            @NonNull LinearLayout resultCard, @NonNull TextView extraText, @NonNull TextView interestText,
            @NonNull TextView monthlyText, @NonNull TextView totalText, @NonNull TextView typeText) {
        this.rootView = rootView;
        this.calculateButton = calculateButton;
        this.equalInstallmentButton = equalInstallmentButton;
        this.equalPrincipalButton = equalPrincipalButton;
        this.amountInput = amountInput;
        this.rateInput = rateInput;
        this.yearsInput = yearsInput;
        this.resultCard = resultCard;
        this.extraText = extraText;
        this.interestText = interestText;
        this.monthlyText = monthlyText;
        this.totalText = totalText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public static @NonNull LoanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the inflated root stays detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    public static @NonNull LoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself; any parent given only
        // shapes its layout params before the manual attach below.
        View root = inflater.inflate(R.layout.activity_loan, parent, false);
        // If attachToParent is true, parent must not be null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull LoanBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.bannerAdSlot;
        // The banner slot is checked first, so a layout missing both it and btnCalculate reports
        // bannerAdSlot.
        View bannerAdSlotViewView = ViewBindings.findChildViewById(rootView, id);
        if (bannerAdSlotViewView == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }
        // The slot's binding is made and dropped; only its presence affects whether bind succeeds.
        BannerAdSlotBinding.bind(bannerAdSlotViewView);

        // From here each lookup follows the same pattern: find the id, and on null resolve its
        // name with getResourceName and throw.
        id = R.id.btnCalculate;
        TextView calculateButton = ViewBindings.findChildViewById(rootView, id);
        if (calculateButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.btnEqualInstallment;
        TextView equalInstallmentButton = ViewBindings.findChildViewById(rootView, id);
        if (equalInstallmentButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.btnEqualPrincipal;
        TextView equalPrincipalButton = ViewBindings.findChildViewById(rootView, id);
        if (equalPrincipalButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.etAmount;
        EditText amountInput = ViewBindings.findChildViewById(rootView, id);
        if (amountInput == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.etRate;
        // Worked case: if etRate and tvType were both absent, the exception names etRate, since
        // etRate is checked earlier and the throw stops bind there.
        EditText rateInput = ViewBindings.findChildViewById(rootView, id);
        if (rateInput == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.etYears;
        EditText yearsInput = ViewBindings.findChildViewById(rootView, id);
        if (yearsInput == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.resultCard;
        LinearLayout resultCard = ViewBindings.findChildViewById(rootView, id);
        if (resultCard == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvExtra;
        TextView extraText = ViewBindings.findChildViewById(rootView, id);
        if (extraText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvInterest;
        TextView interestText = ViewBindings.findChildViewById(rootView, id);
        if (interestText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvMonthly;
        TextView monthlyText = ViewBindings.findChildViewById(rootView, id);
        if (monthlyText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvTotal;
        TextView totalText = ViewBindings.findChildViewById(rootView, id);
        if (totalText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvType;
        TextView typeText = ViewBindings.findChildViewById(rootView, id);
        if (typeText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // The cast throws ClassCastException if bind was handed a view that is not a LinearLayout,
        // such as one of the inner views rather than the root.
        return new LoanBinding((LinearLayout) rootView, calculateButton, equalInstallmentButton, equalPrincipalButton,
                amountInput, rateInput, yearsInput, resultCard, extraText, interestText, monthlyText, totalText,
                typeText);
    }
}

/*
 * Binds the lottery win dialog's OK button, banner card, banner container and points text into
 * final fields. inflate creates the dialog_lottery_win tree and passes its root to bind. bind
 * looks the views up in order and throws a NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class LotteryWinDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView okButton;

    /**
     * Bound from the id cardBannerAd, so the field name and the layout id differ.
     */
    @NonNull
    public final CardView bannerCard;

    /**
     * Bound from the id layoutBannerAd and typed as FrameLayout, the view inside the banner area.
     */
    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final TextView pointsText;

    /**
     * Stores the four views as given; only bind guarantees they are present.
     */
    public LotteryWinDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView okButton,
            @NonNull CardView bannerCard,
            @NonNull FrameLayout bannerContainer,
            @NonNull TextView pointsText) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.bannerCard = bannerCard;
        this.bannerContainer = bannerContainer;
        this.pointsText = pointsText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public static @NonNull LotteryWinDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    public static @NonNull LotteryWinDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; a parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_lottery_win, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull LotteryWinDialogBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.btnWinOk;
        TextView okButton = ViewBindings.findChildViewById(rootView, id);
        if (okButton == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.cardBannerAd;
        // The card's lookup result is stored as bannerCard even though the local is named after
        // its id.
        final CardView cardBannerAd = ViewBindings.findChildViewById(rootView, id);
        if (cardBannerAd == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.layoutBannerAd;
        FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
        if (bannerContainer == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        id = R.id.tvWinPoints;
        TextView pointsText = ViewBindings.findChildViewById(rootView, id);
        if (pointsText == null) {
            String idResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
        }

        // The cast throws ClassCastException when bind gets a view that is not a LinearLayout.
        return new LotteryWinDialogBinding((LinearLayout) rootView, okButton, cardBannerAd, bannerContainer,
                pointsText);
    }
}

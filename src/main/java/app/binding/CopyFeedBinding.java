/*
 * Gives typed access to the children of the activity_copy_feed layout: four card groups, each with
 * a text view, a progress bar, a copy control and a refresh control, the controls typed as
 * TextView. inflate creates the tree and hands its root to bind. bind checks the banner slot,
 * resolves twenty child ids in a fixed order and passes them to the constructor. A failed lookup
 * stops the sequence at once and throws a NullPointerException naming that id, so a partly filled
 * binding is never returned. All fields are final, so one instance stays tied to one inflated
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class CopyFeedBinding implements ViewBinding {
  /**
   * rootView is the very view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The copy and refresh controls are typed as TextView, so only TextView methods are reachable
   * through these fields without a further cast.
   */
  @NonNull
  public final TextView btnCopyAdvice;

  @NonNull
  public final TextView btnCopyDaily;

  @NonNull
  public final TextView btnCopyEnergy;

  @NonNull
  public final TextView btnCopyShenhuifu;

  @NonNull
  public final TextView btnRefreshAdvice;

  @NonNull
  public final TextView btnRefreshDaily;

  @NonNull
  public final TextView btnRefreshEnergy;

  @NonNull
  public final TextView btnRefreshShenhuifu;

  @NonNull
  public final LinearLayout cardAdvice;

  @NonNull
  public final LinearLayout cardDaily;

  @NonNull
  public final LinearLayout cardEnergy;

  @NonNull
  public final LinearLayout cardShenhuifu;

  /**
   * There is one ProgressBar per card, matched to the Advice, Daily, Energy and Shenhuifu groups
   * by name suffix.
   */
  @NonNull
  public final ProgressBar loadingAdvice;

  @NonNull
  public final ProgressBar loadingDaily;

  @NonNull
  public final ProgressBar loadingEnergy;

  @NonNull
  public final ProgressBar loadingShenhuifu;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvShenhuifu;

  public CopyFeedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopyAdvice,
      @NonNull TextView btnCopyDaily, @NonNull TextView btnCopyEnergy,
      @NonNull TextView btnCopyShenhuifu, @NonNull TextView btnRefreshAdvice,
      @NonNull TextView btnRefreshDaily, @NonNull TextView btnRefreshEnergy,
      @NonNull TextView btnRefreshShenhuifu, @NonNull LinearLayout cardAdvice,
      @NonNull LinearLayout cardDaily, @NonNull LinearLayout cardEnergy,
      @NonNull LinearLayout cardShenhuifu, @NonNull ProgressBar loadingAdvice,
      @NonNull ProgressBar loadingDaily, @NonNull ProgressBar loadingEnergy,
      @NonNull ProgressBar loadingShenhuifu, @NonNull TextView tvAdvice, @NonNull TextView tvDaily,
      @NonNull TextView tvEnergy, @NonNull TextView tvShenhuifu) {
    this.rootView = rootView;
    this.btnCopyAdvice = btnCopyAdvice;
    this.btnCopyDaily = btnCopyDaily;
    this.btnCopyEnergy = btnCopyEnergy;
    this.btnCopyShenhuifu = btnCopyShenhuifu;
    this.btnRefreshAdvice = btnRefreshAdvice;
    this.btnRefreshDaily = btnRefreshDaily;
    this.btnRefreshEnergy = btnRefreshEnergy;
    this.btnRefreshShenhuifu = btnRefreshShenhuifu;
    this.cardAdvice = cardAdvice;
    this.cardDaily = cardDaily;
    this.cardEnergy = cardEnergy;
    this.cardShenhuifu = cardShenhuifu;
    this.loadingAdvice = loadingAdvice;
    this.loadingDaily = loadingDaily;
    this.loadingEnergy = loadingEnergy;
    this.loadingShenhuifu = loadingShenhuifu;
    this.tvAdvice = tvAdvice;
    this.tvDaily = tvDaily;
    this.tvEnergy = tvEnergy;
    this.tvShenhuifu = tvShenhuifu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params, and false keeps it from
    // attaching, which the next step does itself. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_copy_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A tree built by inflate goes through the same checks as a view bound from elsewhere.
    return bind(root);
  }

  @NonNull
  public static CopyFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The banner slot is validated before the feed controls, so a layout lacking both reports
      // bannerAdSlot.
      BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.btnCopyAdvice;
      // findChildViewById is generic, so its result is cast to TextView on assignment. A view of
      // an unrelated type under this id throws ClassCastException instead of reaching the null
      // check.
      TextView btnCopyAdvice = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAdvice == null) {
        break missingId;
      }

      id = R.id.btnCopyDaily;
      TextView btnCopyDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyDaily == null) {
        break missingId;
      }

      id = R.id.btnCopyEnergy;
      TextView btnCopyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyEnergy == null) {
        break missingId;
      }

      id = R.id.btnCopyShenhuifu;
      TextView btnCopyShenhuifu = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyShenhuifu == null) {
        break missingId;
      }

      id = R.id.btnRefreshAdvice;
      TextView btnRefreshAdvice = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAdvice == null) {
        break missingId;
      }

      id = R.id.btnRefreshDaily;
      TextView btnRefreshDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshDaily == null) {
        break missingId;
      }

      id = R.id.btnRefreshEnergy;
      TextView btnRefreshEnergy = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshEnergy == null) {
        break missingId;
      }

      id = R.id.btnRefreshShenhuifu;
      TextView btnRefreshShenhuifu = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshShenhuifu == null) {
        break missingId;
      }

      // Card containers are looked up after all eight controls. The order only decides which id is
      // named when several are missing.
      id = R.id.cardAdvice;
      LinearLayout cardAdvice = ViewBindings.findChildViewById(rootView, id);
      if (cardAdvice == null) {
        break missingId;
      }

      id = R.id.cardDaily;
      LinearLayout cardDaily = ViewBindings.findChildViewById(rootView, id);
      if (cardDaily == null) {
        break missingId;
      }

      id = R.id.cardEnergy;
      LinearLayout cardEnergy = ViewBindings.findChildViewById(rootView, id);
      if (cardEnergy == null) {
        break missingId;
      }

      id = R.id.cardShenhuifu;
      LinearLayout cardShenhuifu = ViewBindings.findChildViewById(rootView, id);
      if (cardShenhuifu == null) {
        break missingId;
      }

      // Progress bars come next, then the four text views. Each lookup searches the descendants of
      // rootView, not rootView itself.
      id = R.id.loadingAdvice;
      ProgressBar loadingAdvice = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdvice == null) {
        break missingId;
      }

      id = R.id.loadingDaily;
      ProgressBar loadingDaily = ViewBindings.findChildViewById(rootView, id);
      if (loadingDaily == null) {
        break missingId;
      }

      id = R.id.loadingEnergy;
      ProgressBar loadingEnergy = ViewBindings.findChildViewById(rootView, id);
      if (loadingEnergy == null) {
        break missingId;
      }

      id = R.id.loadingShenhuifu;
      ProgressBar loadingShenhuifu = ViewBindings.findChildViewById(rootView, id);
      if (loadingShenhuifu == null) {
        break missingId;
      }

      id = R.id.tvAdvice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tvDaily;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tvEnergy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tvShenhuifu;
      TextView tvShenhuifu = ViewBindings.findChildViewById(rootView, id);
      if (tvShenhuifu == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast requires the root to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new CopyFeedBinding((LinearLayout) rootView, btnCopyAdvice, btnCopyDaily,
          btnCopyEnergy, btnCopyShenhuifu, btnRefreshAdvice, btnRefreshDaily, btnRefreshEnergy,
          btnRefreshShenhuifu, cardAdvice, cardDaily, cardEnergy, cardShenhuifu, loadingAdvice,
          loadingDaily, loadingEnergy, loadingShenhuifu, tvAdvice, tvDaily, tvEnergy, tvShenhuifu);
    }
    // Example: with every view present except tvDaily, id holds R.id.tvDaily when the block is
    // left, and the message reads the prefix followed by that id's name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

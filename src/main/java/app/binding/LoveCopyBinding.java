/*
 * Gives typed access to a screen with two parallel cards, love and gongyu, each holding a text
 * view, a copy button, a refresh button and a progress bar. Either inflate overload builds the
 * tree from the activity layout and passes it to bind. bind resolves every required child in a
 * fixed order and throws on the first one that is absent. The returned object stores only those
 * references, each assigned once, and getRoot returns the LinearLayout root.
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

public final class LoveCopyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCopyGongyu;

  @NonNull
  public final TextView btnCopyLove;

  @NonNull
  public final TextView btnRefreshGongyu;

  @NonNull
  public final TextView btnRefreshLove;

  @NonNull
  public final LinearLayout cardGongyu;

  @NonNull
  public final LinearLayout cardLove;

  @NonNull
  public final ProgressBar loadingGongyu;

  @NonNull
  public final ProgressBar loadingLove;

  @NonNull
  public final TextView tvGongyu;

  @NonNull
  public final TextView tvLove;

  public LoveCopyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopyGongyu,
      @NonNull TextView btnCopyLove, @NonNull TextView btnRefreshGongyu,
      @NonNull TextView btnRefreshLove, @NonNull LinearLayout cardGongyu,
      @NonNull LinearLayout cardLove, @NonNull ProgressBar loadingGongyu,
      @NonNull ProgressBar loadingLove, @NonNull TextView tvGongyu, @NonNull TextView tvLove) {
    this.rootView = rootView;
    this.btnCopyGongyu = btnCopyGongyu;
    this.btnCopyLove = btnCopyLove;
    this.btnRefreshGongyu = btnRefreshGongyu;
    this.btnRefreshLove = btnRefreshLove;
    this.cardGongyu = cardGongyu;
    this.cardLove = cardLove;
    this.loadingGongyu = loadingGongyu;
    this.loadingLove = loadingLove;
    this.tvGongyu = tvGongyu;
    this.tvLove = tvLove;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent shape the root's layout
    // params, and the tree is added by hand only when asked. A caller passing true must give a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_love_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveCopyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when a break leaves the labelled block the message
    // built below names the exact view that was absent; a tree missing only tvLove passes the
    // first ten lookups and reports tvLove.
    int id;
    missingId: {
      id = R.id.bannerAdSlot;
      View bannerAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSlot == null) {
        break missingId;
      }
      // The banner slot is bound through its own binding before the other children are looked up,
      // so an exception from that nested bind leaves this method before any later lookup runs.
      BannerAdSlotBinding.bind(bannerAdSlot);

      id = R.id.btnCopyGongyu;
      TextView btnCopyGongyu = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyGongyu == null) {
        break missingId;
      }

      id = R.id.btnCopyLove;
      TextView btnCopyLove = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLove == null) {
        break missingId;
      }

      id = R.id.btnRefreshGongyu;
      TextView btnRefreshGongyu = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshGongyu == null) {
        break missingId;
      }

      id = R.id.btnRefreshLove;
      TextView btnRefreshLove = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshLove == null) {
        break missingId;
      }

      id = R.id.cardGongyu;
      LinearLayout cardGongyu = ViewBindings.findChildViewById(rootView, id);
      if (cardGongyu == null) {
        break missingId;
      }

      id = R.id.cardLove;
      LinearLayout cardLove = ViewBindings.findChildViewById(rootView, id);
      if (cardLove == null) {
        break missingId;
      }

      id = R.id.loadingGongyu;
      ProgressBar loadingGongyu = ViewBindings.findChildViewById(rootView, id);
      if (loadingGongyu == null) {
        break missingId;
      }

      id = R.id.loadingLove;
      ProgressBar loadingLove = ViewBindings.findChildViewById(rootView, id);
      if (loadingLove == null) {
        break missingId;
      }

      id = R.id.tvGongyu;
      TextView tvGongyu = ViewBindings.findChildViewById(rootView, id);
      if (tvGongyu == null) {
        break missingId;
      }

      id = R.id.tvLove;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, even after every lookup has succeeded.
      return new LoveCopyBinding((LinearLayout) rootView, btnCopyGongyu, btnCopyLove,
          btnRefreshGongyu, btnRefreshLove, cardGongyu, cardLove, loadingGongyu, loadingLove,
          tvGongyu, tvLove);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException text identifies the missing view by its layout name rather than by a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

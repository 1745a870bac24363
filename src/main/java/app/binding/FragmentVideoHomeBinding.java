/*
 * Holds typed references to a LinearLayout screen with a history image, a TabLayout, a ViewPager2
 * and an empty-state text, inflated from fragment_video_home. Both inflate overloads end in bind.
 * bind looks up five ids in order and throws a NullPointerException naming the first one it cannot
 * find. The status bar view must exist but is not kept, so only four child views become fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galtario.freedom.R;
import com.galtario.kit.widget.StatusBarView;

/**
 * FragmentVideoHomeBinding: 对应布局文件 {@code fragment_video_home}
 */
public final class FragmentVideoHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ViewPager2 pagerVideoSources;

  @NonNull
  public final TabLayout tabVideoSources;

  @NonNull
  public final TextView tvVideoEmpty;

  /**
   * Parameters are in field order and bind passes them positionally, so both places must change
   * together.
   */
  public FragmentVideoHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnHistory,
      @NonNull ViewPager2 pagerVideoSources, @NonNull TabLayout tabVideoSources,
      @NonNull TextView tvVideoEmpty) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.pagerVideoSources = pagerVideoSources;
    this.tabVideoSources = tabVideoSources;
    this.tvVideoEmpty = tvVideoEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent. This is
    // the view bind searches.
    View root = inflater.inflate(R.layout.fragment_video_home, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the current lookup. For example, if pagerVideoSources and tvVideoEmpty are
    // both absent, the message names pagerVideoSources because it is checked earlier.
    missingId: {
      id = R.id.btnHistory;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.pagerVideoSources;
      ViewPager2 pagerVideoSources = ViewBindings.findChildViewById(rootView, id);
      if (pagerVideoSources == null) {
        break missingId;
      }

      // statusBar is required for binding to succeed but is not passed to the constructor, so no
      // field exposes it.
      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabVideoSources;
      TabLayout tabVideoSources = ViewBindings.findChildViewById(rootView, id);
      if (tabVideoSources == null) {
        break missingId;
      }

      id = R.id.tvVideoEmpty;
      TextView tvVideoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all five
      // lookups have succeeded.
      return new FragmentVideoHomeBinding((LinearLayout) rootView, btnHistory, pagerVideoSources,
          tabVideoSources, tvVideoEmpty);
    }
    // The message carries the full resource name of the id left in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

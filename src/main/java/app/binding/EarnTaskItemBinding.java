/*
 * Wraps one inflated item_earn_task row: the root LinearLayout plus an action control and five
 * text views for title, hint, icon, reward and description, all typed as TextView. inflate creates
 * the row and passes it to bind, which resolves the six ids in order. bind then either builds the
 * binding or throws naming the first missing id. Fields are final, so a binding stays tied to the
 * row it was built from.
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

public final class EarnTaskItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnTaskAction;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskIcon;

  @NonNull
  public final TextView tvTaskReward;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTaskTitleHint;

  public EarnTaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTaskAction,
      @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskIcon, @NonNull TextView tvTaskReward,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTaskTitleHint) {
    this.rootView = rootView;
    this.btnTaskAction = btnTaskAction;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskIcon = tvTaskIcon;
    this.tvTaskReward = tvTaskReward;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskTitleHint = tvTaskTitleHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row's layout_ attributes are not turned into layout params, and the row is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build params for it without adding the row.
    // Adding happens next only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_earn_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnTaskAction;
      // The generic lookup casts on assignment, so a non-TextView under this id throws
      // ClassCastException rather than reaching the null check.
      TextView btnTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskAction == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskIcon;
      TextView tvTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskIcon == null) {
        break missingId;
      }

      id = R.id.tvTaskReward;
      TextView tvTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReward == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskTitleHint;
      TextView tvTaskTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitleHint == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout; any other root type fails this cast.
      return new EarnTaskItemBinding((LinearLayout) rootView, btnTaskAction, tvTaskDesc,
          tvTaskIcon, tvTaskReward, tvTaskTitle, tvTaskTitleHint);
    }
    // If tvTaskIcon and tvTaskReward are both absent, the block is left at tvTaskIcon, so only
    // that id's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

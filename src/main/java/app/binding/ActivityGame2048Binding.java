/*
 * Binds the views of the 2048 game screen layout to typed final fields. Both inflate overloads end
 * in bind, which looks up each required child by id in a fixed order. It throws at the first
 * missing view and names it; otherwise it builds the binding around the root LinearLayout, and
 * getRoot returns that same root.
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
import com.galtario.freedom.tool.game.Game2048View;

public final class ActivityGame2048Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final Game2048View gameView;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTip;

  public ActivityGame2048Binding(@NonNull LinearLayout root, @NonNull TextView btnRestart,
      @NonNull Game2048View gameView, @NonNull TextView tvBest, @NonNull TextView tvScore,
      @NonNull TextView tvTip) {
    this.root = root;
    this.btnRestart = btnRestart;
    this.gameView = gameView;
    this.tvBest = tvBest;
    this.tvScore = tvScore;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGame2048Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame2048Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root rather than the parent,
    // and the parent only supplies layout params. Attaching is done by hand below, so parent must
    // be non-null when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_2048, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame2048Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnRestart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.gameView;
      // Assigning to the declared type casts the generic result, so a view of another class under
      // this id throws ClassCastException rather than yielding null.
      Game2048View gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.tvBest;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityGame2048Binding((LinearLayout) rootView, btnRestart, gameView, tvBest,
          tvScore, tvTip);
    }
    // id still holds the lookup that broke out; if tvBest is absent, id is R.id.tvBest here, and
    // getResourceName turns that int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_sokoban: a LinearLayout root with up, down, left, right and restart
 * buttons, a SokobanView, and level and step texts, each exposed as a final field. Both inflate
 * overloads end in bind, which can also be called on a root inflated elsewhere. bind checks eight
 * ids in order and throws a NullPointerException naming the first one that is absent. Only when
 * all eight are found does it build a binding, through the constructor, which stores its arguments
 * without checking them.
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
import com.galtario.freedom.tool.game.SokobanView;

/**
 * 推箱子游戏界面视图绑定类
 * 通过 ViewBinding 自动生成的绑定类，无需手动 findViewById
 */
public final class SokobanBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final TextView btnDown;
    
    @NonNull
    public final TextView btnLeft;
    
    @NonNull
    public final TextView btnRestart;
    
    @NonNull
    public final TextView btnRight;
    
    @NonNull
    public final TextView btnUp;
    
    @NonNull
    public final SokobanView gameView;
    
    @NonNull
    public final TextView tvLevel;
    
    @NonNull
    public final TextView tvSteps;
    
    @NonNull
    public static SokobanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; with no parent the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SokobanBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        
        // false keeps the return value the layout root rather than parent, while parent, if given,
        // still provides layout params.
        View root = inflater.inflate(R.layout.activity_sokoban, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public SokobanBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView btnDown,
        @NonNull TextView btnLeft,
        @NonNull TextView btnRestart,
        @NonNull TextView btnRight,
        @NonNull TextView btnUp,
        @NonNull SokobanView gameView,
        @NonNull TextView tvLevel,
        @NonNull TextView tvSteps) {
        
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.btnLeft = btnLeft;
        this.btnRestart = btnRestart;
        this.btnRight = btnRight;
        this.btnUp = btnUp;
        this.gameView = gameView;
        this.tvLevel = tvLevel;
        this.tvSteps = tvSteps;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static SokobanBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception can name the missing one.
        int id;
        // A miss breaks out with id unchanged since it was last set; e.g. a layout lacking only
        // tvSteps passes seven checks and reports tvSteps.
        missingId: {
            id = R.id.btnDown;
            TextView btnDown = ViewBindings.findChildViewById(rootView, id);
            if (btnDown == null) {
                break missingId;
            }

            id = R.id.btnLeft;
            TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btnRestart;
            TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
            if (btnRestart == null) {
                break missingId;
            }

            id = R.id.btnRight;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.btnUp;
            TextView btnUp = ViewBindings.findChildViewById(rootView, id);
            if (btnUp == null) {
                break missingId;
            }

            id = R.id.gameView;
            // The found view must be a SokobanView; otherwise the assignment throws
            // ClassCastException rather than the missing-view error.
            SokobanView gameView = ViewBindings.findChildViewById(rootView, id);
            if (gameView == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvSteps;
            TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
            if (tvSteps == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new SokobanBinding((LinearLayout) rootView, btnDown, btnLeft, btnRestart,
                    btnRight, btnUp, gameView, tvLevel, tvSteps);
        }
        // getResourceName gives the package:type/entry name of id for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

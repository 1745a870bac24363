/*
 * Binds R.layout.activity_snake, whose LinearLayout root holds up, down, left, right and restart
 * buttons, a SnakeView and a score text, and exposes each as a final field. The inflate overloads
 * create the tree and hand its root to bind, and bind can also wrap a root inflated elsewhere.
 * bind looks up seven ids in a fixed order and throws a NullPointerException naming the first
 * absent one, so a binding returned by bind has no null field.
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
import com.galtario.freedom.tool.game.SnakeView;

/**
 * 贪吃蛇游戏界面视图绑定类
 * 通过 ViewBinding 自动生成的绑定类，无需手动 findViewById
 */
public final class SnakeBinding implements ViewBinding {
    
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
    public final SnakeView gameView;
    
    @NonNull
    public final TextView tvScore;
    
    @NonNull
    public static SnakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SnakeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        
        // Inflating against parent without attaching gives the root layout params from parent, yet
        // still returns the layout root for bind.
        View root = inflater.inflate(R.layout.activity_snake, parent, false);
        // A null parent with attachToParent true makes the addView call throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public SnakeBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView btnDown,
        @NonNull TextView btnLeft,
        @NonNull TextView btnRestart,
        @NonNull TextView btnRight,
        @NonNull TextView btnUp,
        @NonNull SnakeView gameView,
        @NonNull TextView tvScore) {
        
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.btnLeft = btnLeft;
        this.btnRestart = btnRestart;
        this.btnRight = btnRight;
        this.btnUp = btnUp;
        this.gameView = gameView;
        this.tvScore = tvScore;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static SnakeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception can name the missing one.
        int id;
        // The lookup order is also the reporting order: if btnLeft and btnUp are both absent, the
        // exception names btnLeft.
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
            // SnakeView is the expected class; a different view under gameView fails this
            // assignment with ClassCastException.
            SnakeView gameView = ViewBindings.findChildViewById(rootView, id);
            if (gameView == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            // The constructor does no checks, so bind is the path that guarantees non-null views;
            // the root must be a LinearLayout for this cast.
            return new SnakeBinding((LinearLayout) rootView, btnDown, btnLeft, btnRestart,
                    btnRight, btnUp, gameView, tvScore);
        }
        // Reached only through a break, when id holds the first lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

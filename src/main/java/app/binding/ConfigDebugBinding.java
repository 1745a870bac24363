/*
 * Binds R.layout.activity_config_debug, whose LinearLayout root must contain a tvContent view, and
 * exposes both. The inflate overloads pass the inflated root to bind, which throws a
 * NullPointerException naming tvContent when it is absent.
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

/**
 * 配置调试界面视图绑定类
 * 通过 ViewBinding 自动生成的绑定类，无需手动 findViewById
 */
public final class ConfigDebugBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final TextView tvContent;
    
    @NonNull
    public static ConfigDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ConfigDebugBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        
        // parent only supplies layout params here; addView does the attaching so bind gets the
        // layout root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_config_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public ConfigDebugBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvContent) {
        
        this.rootView = rootView;
        this.tvContent = tvContent;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ConfigDebugBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception can name the missing one.
        int id;
        // With only one required view, any failure reports tvContent, turned into its
        // package:type/entry name by getResourceName.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ConfigDebugBinding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

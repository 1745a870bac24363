/*
 * A data-binding mapper that binds no layouts: every lookup returns null or 0. Real mapping is
 * left to the base adapters mapper it lists as a dependency. Its one BR name is id 0, "_all".
 */
package com.galtario.perm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 空 {@link DataBinderMapper}：不包含任何布局绑定。
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns null for every layout id, after the tag check.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (requiredTagIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * A null or empty array returns null before views[0] is read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (requiredTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The data-binding runtime also consults the mappers listed here, so base adapter bindings
        // still resolve.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any other id gives null.
        return BrNameHolder.brNames.get(localId);
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and any unknown tag both give 0, since layoutIds holds no entries.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static final class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    public static final class BrNameHolder {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }

    /**
     * While this map is empty, get returns 0, so neither tag check above throws.
     */
    public static final SparseIntArray requiredTagIds = new SparseIntArray(0);
}

// Stand-in for the GroMore GDT adapter helper com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil
// (typed reads of the arguments GroMore passes to an adapter).
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.SparseArray;

import java.util.function.Function;

public final class MediationValueUtil {
    private MediationValueUtil() {
    }

    /** The value when it is an instance of cls, otherwise def. */
    public static <T> T objectValue(Object value, Class<T> cls, T def) {
        if (value != null && cls != null && cls.isInstance(value)) {
            return cls.cast(value);
        }
        return def;
    }

    /** The bridge object as a function, or null when it is not one. */
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> covertToFunction(Object value) {
        if (value instanceof Function) {
            return (Function<SparseArray<Object>, Object>) value;
        }
        return null;
    }
}

// Stand-in for the GroMore GDT adapter base class com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction
// (the GroMore SDK calls an adapter through applyFunction with a function code and its arguments).
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

public abstract class AdnAdapterBaseFunction {
    public AdnAdapterBaseFunction() {
    }

    public abstract <T> T applyFunction(int function, SparseArray<Object> value, Class<T> tarClass);

    public abstract SparseArray<Object> get();
}

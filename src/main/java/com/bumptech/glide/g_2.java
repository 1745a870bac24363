/*
 * Acts as a Context bound to the application context and carries the objects given to its
 * constructor as final fields for other code to read. The Registry is reached through a(), which
 * defers to an a0.f_2 built from the registry factory; j is the only instance field that can
 * change after construction.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

public final class g_2 extends ContextWrapper {
    @VisibleForTesting
    public static final a_2 k = new a_2<>();
    public final i.b_2 a;
    public final d4.a_2 c;
    public final b_2.a_2 d;
    public final List<w.d_2<Object>> e;
    public final int i;
    public final h_2 h;
    public final Map<Class<?>, m_2<?, ?>> f;
    public final com.bumptech.glide.load.engine.e_2 g;
    public final a0.f_2 b;
    /**
     * Starts null; read and write it only while holding this instance's lock.
     */
    @GuardedBy("this")
    @Nullable
    public w.e_2 j;

    public g_2(@NonNull Context context, @NonNull i.b_2 engine, @NonNull i_2 registryFactory, @NonNull d4.a_2 memoryCache, @NonNull c_2 requestTracker, @NonNull ArrayMap<Class<?>, m_2<?, ?>> defaultTransitionOptions, @NonNull List<w.d_2<Object>> defaultRequestListeners, @NonNull com.bumptech.glide.load.engine.e_2 engineProvider, @NonNull h_2 defaultRequestOptions, int logLevel) {
        // Wrapping the application context rather than the given one means holding this object
        // does not keep, for example, an Activity alive.
        super(context.getApplicationContext());
        this.a = engine;
        this.c = memoryCache;
        this.d = requestTracker;
        this.e = defaultRequestListeners;
        this.f = defaultTransitionOptions;
        this.g = engineProvider;
        this.h = defaultRequestOptions;
        this.i = logLevel;
        this.b = new a0.f_2(registryFactory);
    }

    @NonNull
    public final Registry a() {
        return (Registry) this.b.get();
    }
}

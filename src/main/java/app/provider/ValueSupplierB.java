/*
 * Calls one of five tc methods on every get(), picked by the selector fixed at construction; any
 * selector outside 0 to 3, negatives included, calls d0().
 */
package app.provider;

import com.byazt.re.tc;

import java.util.function.Supplier;

public final class ValueSupplierB implements Supplier<Object> {
    public final int selector;

    public ValueSupplierB(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: return tc.R();
            case 1: return tc.Y();
            case 2: return tc.T();
            case 3: return tc.h();
            default: return tc.d0();
        }
    }
}

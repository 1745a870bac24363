/*
 * Calls one of four tc methods on every get(), picked by the selector fixed at construction; any
 * selector outside 0 to 2 calls t().
 */
package app.provider;

import com.byazt.re.tc;

import java.util.function.Supplier;

public final class ValueSupplierF implements Supplier<Object> {
    public final int selector;

    public ValueSupplierF(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: return tc.E();
            case 1: return tc.e0();
            case 2: return tc.j0();
            default: return tc.t();
        }
    }
}

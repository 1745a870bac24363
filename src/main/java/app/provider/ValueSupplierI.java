/*
 * Calls one of four tc methods on every get(), picked by the selector fixed at construction; any
 * selector outside 0 to 2 calls g0().
 */
package app.provider;

import com.byazt.re.tc;

import java.util.function.Supplier;

public final class ValueSupplierI implements Supplier<Object> {
    public final int selector;

    public ValueSupplierI(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: return tc.O();
            case 1: return tc.P();
            case 2: return tc.o();
            default: return tc.g0();
        }
    }
}

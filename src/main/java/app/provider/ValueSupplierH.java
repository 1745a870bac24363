/*
 * Calls one of four tc methods on every get(), picked by the selector fixed at construction; any
 * selector outside 0 to 2 calls p().
 */
package app.provider;

import com.byazt.re.tc;

import java.util.function.Supplier;

public final class ValueSupplierH implements Supplier<Object> {
    public final int selector;

    public ValueSupplierH(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: return tc.H();
            case 1: return tc.b();
            case 2: return tc.L();
            default: return tc.p();
        }
    }
}

/*
 * Calls one of five tc methods on every get(), picked by the selector fixed at construction; any
 * selector outside 0 to 3, negatives included, calls i0().
 */
package app.provider;

import com.byazt.re.tc;

import java.util.function.Supplier;

public final class ValueSupplierE implements Supplier<Object> {
    public final int selector;

    public ValueSupplierE(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: return tc.M();
            case 1: return tc.l();
            case 2: return tc.W();
            case 3: return tc.d();
            default: return tc.i0();
        }
    }
}

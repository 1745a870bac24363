/*
 * Calls one of five tc methods on every get(), picked by the selector fixed at construction; any
 * selector outside 0 to 3, negatives included, calls V().
 */
package app.provider;

import com.byazt.re.tc;

import java.util.function.Supplier;

public final class ValueSupplierC implements Supplier<Object> {
    public final int selector;

    public ValueSupplierC(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: return tc.f0();
            case 1: return tc.m();
            case 2: return tc.X();
            case 3: return tc.b0();
            default: return tc.V();
        }
    }
}

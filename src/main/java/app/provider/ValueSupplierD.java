/*
 * Calls one of five tc methods on every get(), picked by the selector fixed at construction; any
 * selector outside 0 to 3, negatives included, calls D().
 */
package app.provider;

import com.byazt.re.tc;

import java.util.function.Supplier;

public final class ValueSupplierD implements Supplier<Object> {
    public final int selector;

    public ValueSupplierD(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: return tc.a0();
            case 1: return tc.c0();
            case 2: return tc.F();
            case 3: return tc.Z();
            default: return tc.D();
        }
    }
}

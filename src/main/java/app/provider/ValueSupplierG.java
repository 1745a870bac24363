/*
 * Calls one of four tc methods on every get(), picked by the selector fixed at construction; any
 * selector outside 0 to 2 calls K().
 */
package app.provider;

import com.byazt.re.tc;

import java.util.function.Supplier;

public final class ValueSupplierG implements Supplier<Object> {
    public final int selector;

    public ValueSupplierG(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: return tc.A();
            case 1: return tc.J();
            case 2: return tc.w();
            default: return tc.K();
        }
    }
}

package app.provider;

import com.byazt.re.tc;

import java.util.function.Supplier;

/**
 * The selector is fixed at construction; every value outside 0..3, including negatives, falls
 * through to the default branch.
 */
public final class ValueSupplierA implements Supplier<Object> {
    public final int selector;

    public ValueSupplierA(int selector) {
        this.selector = selector;
    }

    // Returns the value of the tc factory chosen by the selector.
    @Override
    public final Object get() {
        switch (selector) {
            case 0: return tc.h0();
            case 1: return tc.Q();
            case 2: return tc.G();
            case 3: return tc.U();
            default: return tc.C();
        }
    }
}

/*
 * Pairs an int size fixed at construction with an empty raw HashMap that callers fill, and neither
 * field can be reassigned.
 */
package vision.text.proto;

import android.annotation.SuppressLint;

import java.util.HashMap;

public final class LookupTable {
    public final int size;
    public final HashMap entries;

    /**
     * The lint suppression silences Android's hint to prefer a sparse array over a HashMap for int
     * keys.
     */
    @SuppressLint({"UseSparseArrays"})
    public LookupTable(int sizeBits) {
        this.size = sizeBits;
        this.entries = new HashMap();
    }
}

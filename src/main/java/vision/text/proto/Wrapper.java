/*
 * Message with one nested PairMessage payload and presence bits, and the payload is null until
 * set. One default instance is made in the static block and registered with zbuk.zbD. zbb returns
 * byte 1 for code 1, a zbA result for 3, a new Wrapper for 4, a ResultListMessage builder for 5
 * and the default for 6, with null for other codes.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Wrapper extends zbuk implements zbvy {
    private static final Wrapper DEFAULT_INSTANCE;
    private PairMessage payload_;
    private int bitField0_;

    static {
        Wrapper wrapper = new Wrapper();
        DEFAULT_INSTANCE = wrapper;
        zbuk.zbD(Wrapper.class, wrapper);
    }

    public static Wrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int methodToInvoke, Object arg0, Object arg1) {
        if (methodToInvoke - 1 == 0) {
            return (byte) 1;
        }
        if (methodToInvoke - 1 != 2) {
            if (methodToInvoke - 1 != 3) {
                if (methodToInvoke - 1 != 4) {
                    if (methodToInvoke - 1 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                // The Object cast chooses which ResultListMessage constructor runs, where
                // ResultCollection passes an uncast null.
                return new ResultListMessage((Object) null);
            }
            return new Wrapper();
        }
        // The shortest array in these messages goes to zbA here, with two entries.
        Object[] objects = {"", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

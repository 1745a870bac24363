/*
 * Message holding an orientation of type zbgp and two repeated lists, words_ and symbols_, plus
 * presence bits. Both lists start from zbuk.zby() rather than null, so a fresh or default
 * LayoutInfo can be read without null checks on them. zbb turns codes 1, 3, 4, 5 and 6 into byte
 * 1, a zbA result, a new LayoutInfo, a ResultWrapper builder and the shared default, and returns
 * null for other codes such as 2.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbcw;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbgp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbjh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class LayoutInfo extends zbuk implements zbvy {
    private static final LayoutInfo DEFAULT_INSTANCE;
    private zbgp orientation_;
    private int bitField0_;
    /**
     * Each list field gets its own call to zbuk.zby() at construction, so new LayoutInfo objects
     * from code 4 start with lists as well.
     */
    private zbut words_ = zbuk.zby();
    private zbut symbols_ = zbuk.zby();

    static {
        LayoutInfo layoutInfo = new LayoutInfo();
        DEFAULT_INSTANCE = layoutInfo;
        zbuk.zbD(LayoutInfo.class, layoutInfo);
    }

    public static LayoutInfo getDefaultInstance() {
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
                // Code 5 builds the ResultWrapper through its Object-typed constructor, passing
                // null.
                return new ResultWrapper((Object) null);
            }
            return new LayoutInfo();
        }
        // zbjh.class and zbcw.class are the only non-string entries zbA receives here, and they
        // sit at positions four and six of the array.
        Object[] objects = {"", "", "", zbjh.class, "", zbcw.class};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

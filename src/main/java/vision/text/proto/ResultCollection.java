/*
 * Message holding an int count, two repeated lists primaryItems_ and secondaryItems_, and presence
 * bits. Both lists start from zbuk.zby(), so neither is null on a fresh object. The shared default
 * is built once in the static block and handed to zbuk.zbD. zbb answers code 5 with a
 * ResultListMessage builder, code 4 with a new ResultCollection, code 6 with the default, code 3
 * with a zbA result and code 1 with byte 1, and any other code returns null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbiy;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ResultCollection extends zbuk implements zbvy {
    private static final ResultCollection DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private zbut primaryItems_ = zbuk.zby();
    private zbut secondaryItems_ = zbuk.zby();

    static {
        ResultCollection resultCollection = new ResultCollection();
        DEFAULT_INSTANCE = resultCollection;
        zbuk.zbD(ResultCollection.class, resultCollection);
    }

    public static ResultCollection getDefaultInstance() {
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
                // The ResultListMessage constructor gets a plain null here, while Wrapper passes
                // null cast to Object to the same class.
                return new ResultListMessage(null);
            }
            return new ResultCollection();
        }
        // zbiy.class is the single class object in this array, placed third among the five entries
        // passed to zbA.
        Object[] objects = {"", "", zbiy.class, "", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

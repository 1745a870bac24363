/*
 * Message with three nested fields of types zbef, zbei and zbel plus presence bits, all left unset
 * on a fresh object. Its zbb maps code 1 to byte 1, code 3 to a zbA result, code 4 to a new
 * ImageContext, code 5 to a Builder and code 6 to the shared default, and any other code gives
 * null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbef;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbei;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbel;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ImageContext extends zbuk implements zbvy {
    private static final ImageContext DEFAULT_INSTANCE;
    private zbef sizeInfo_;
    private zbei regions_;
    private zbel layout_;
    private int bitField0_;

    static {
        // The instance is stored in DEFAULT_INSTANCE before zbD receives it. Once the class is
        // initialized, getDefaultInstance and code 6 of zbb never return null.
        ImageContext imageContext = new ImageContext();
        DEFAULT_INSTANCE = imageContext;
        zbuk.zbD(ImageContext.class, imageContext);
    }

    public static ImageContext getDefaultInstance() {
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
                // Casting null to Object selects the Builder overload that wraps ImageContext's
                // own default, and a different cast would build for another message.
                return new Builder((Object) null);
            }
            return new ImageContext();
        }
        // Unlike several sibling messages, this array carries no class objects or verifiers, only
        // four entries passed with the default to zbA.
        Object[] objects = {"", "", "", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

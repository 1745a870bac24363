/*
 * Message with a source_ field typed as Object, a language of type zbiy, an int kind starting at 0
 * and presence bits. Its single default instance is created in the static block and registered
 * through zbuk.zbD before use. zbb returns byte 1 for code 1, a zbA result for 3, a fresh
 * RecognitionOptions for 4, a Builder wrapping this message's default for 5, the default for 6,
 * and null otherwise.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaja;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbq;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbiy;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class RecognitionOptions extends zbuk implements zbvy {
    private static final RecognitionOptions DEFAULT_INSTANCE;
    private Object source_;
    private zbiy language_;
    private int kind_ = 0;
    private int bitField0_;

    static {
        RecognitionOptions recognitionOptions = new RecognitionOptions();
        DEFAULT_INSTANCE = recognitionOptions;
        zbuk.zbD(RecognitionOptions.class, recognitionOptions);
    }

    public static RecognitionOptions getDefaultInstance() {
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
                // The null is cast to c_2 because that overload is the one whose Builder wraps
                // RecognitionOptions' default, while the Object or d_2 casts would build
                // ImageContext or TextPayload instead.
                return new Builder((android.support.v4.media.c_2) null);
            }
            return new RecognitionOptions();
        }
        // zbbq.class and zbaja.class are the two class objects passed to zbA together with four
        // strings and the default instance.
        Object[] objects = {"", "", "", "", zbbq.class, zbaja.class};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

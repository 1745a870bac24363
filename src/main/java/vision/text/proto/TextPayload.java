/*
 * Message with a text string and a boolean flag plus presence bits. Its default instance is
 * created once in the static block and registered with zbuk.zbD. zbb maps code 1 to byte 1, code 3
 * to a zbA result, code 4 to a new TextPayload, code 5 to a Builder, code 6 to the default and
 * other codes to null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextPayload extends zbuk implements zbvy {
    private static final TextPayload DEFAULT_INSTANCE;
    private boolean hasFlag_;
    private int bitField0_;
    private String text_ = "";

    static {
        TextPayload textPayload = new TextPayload();
        DEFAULT_INSTANCE = textPayload;
        zbuk.zbD(TextPayload.class, textPayload);
    }

    public static TextPayload getDefaultInstance() {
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
                // Casting null to d_2 picks the Builder constructor that wraps TextPayload's
                // default, and the other casts would wrap a different message.
                return new Builder((android.support.v4.media.d_2) null);
            }
            return new TextPayload();
        }
        // Only three strings go to zbA here, with no class objects or verifiers.
        Object[] objects = {"", "", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

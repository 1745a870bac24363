/*
 * Builds its default instance at class load, registers it through zbuk.zbD, and answers zbb by
 * method - 1: index 0 yields 1, index 2 yields zbuk.zbA's result for a two-entry array naming
 * TimingMessage, 3 a new ModelMessage, 4 a ResultWrapper made with 0, 5 the shared instance, and
 * anything else null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ModelMessage extends zbuk implements zbvy {
    private static final ModelMessage DEFAULT_INSTANCE;
    /**
     * Despite its name this is a zbut, filled from zbuk.zby at field initialisation, so the
     * default instance carries one as well.
     */
    private zbut bitField = zbuk.zby();

    static {
        ModelMessage modelMessage = new ModelMessage();
        DEFAULT_INSTANCE = modelMessage;
        zbuk.zbD(ModelMessage.class, modelMessage);
    }

    public static ModelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int method, Object arg1, Object arg2) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ResultWrapper(0);
                }
                return new ModelMessage();
            }
            Object[] objects = {"", TimingMessage.class};
            return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}

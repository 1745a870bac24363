/*
 * Builds one default instance at class load, registers it with zbuk.zbD, and dispatches zbb on
 * method - 1: index 0 returns 1, index 2 returns zbuk.zbA's result for a two-entry array, 3 a new
 * TextMessage, 4 a LabelBuilder made with 0, 5 the shared instance, and any other index null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextMessage extends zbuk implements zbvy {
    private static final TextMessage DEFAULT_INSTANCE;
    private int bitField;
    private String text = "";

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        zbuk.zbD(TextMessage.class, textMessage);
    }

    public static TextMessage getDefaultInstance() {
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
                    return new LabelBuilder(0);
                }
                return new TextMessage();
            }
            Object[] objects = {"", ""};
            return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
        }
        // Boxed to Byte because zbb returns Object; no per-instance state is consulted.
        return (byte) 1;
    }
}

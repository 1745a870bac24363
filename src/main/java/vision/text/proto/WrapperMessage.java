/*
 * Builds one default instance when the class loads, registers it with zbuk.zbD, and answers zbb by
 * method - 1: index 0 returns 1, index 2 returns zbuk.zbA's result for a two-entry array, 3 a new
 * WrapperMessage, 4 a SettingsBuilder, 5 the shared instance, and anything else null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class WrapperMessage extends zbuk implements zbvy {
    private static final WrapperMessage DEFAULT_INSTANCE;
    private TextMessage inner;
    private int bitField;

    static {
        WrapperMessage wrapperMessage = new WrapperMessage();
        DEFAULT_INSTANCE = wrapperMessage;
        zbuk.zbD(WrapperMessage.class, wrapperMessage);
    }

    public static WrapperMessage getDefaultInstance() {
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
                    // The cast to android.support.v4.media.a_2 picks this SettingsBuilder
                    // constructor, while NameMessage and SessionMessage reach others through c_2
                    // and g_2 casts.
                    return new SettingsBuilder((android.support.v4.media.a_2) null);
                }
                return new WrapperMessage();
            }
            Object[] objects = {"", ""};
            return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}

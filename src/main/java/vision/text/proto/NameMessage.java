/*
 * Creates one default instance at class load, registers it with zbuk.zbD, and dispatches zbb on
 * method - 1: index 0 returns 1, index 2 returns zbuk.zbA's result for a three-entry array, 3 a
 * new NameMessage, 4 a SettingsBuilder, 5 the shared instance, and any other index null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class NameMessage extends zbuk implements zbvy {
    private static final NameMessage DEFAULT_INSTANCE;
    private int bitField;
    private String label = "";
    private boolean active;

    static {
        NameMessage nameMessage = new NameMessage();
        DEFAULT_INSTANCE = nameMessage;
        zbuk.zbD(NameMessage.class, nameMessage);
    }

    public static NameMessage getDefaultInstance() {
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
                    // The null is cast to android.support.v4.media.c_2 so that this particular
                    // SettingsBuilder constructor is chosen.
                    return new SettingsBuilder((android.support.v4.media.c_2) null);
                }
                return new NameMessage();
            }
            Object[] objects = {"", "", ""};
            return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}

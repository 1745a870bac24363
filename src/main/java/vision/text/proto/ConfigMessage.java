/*
 * Builds one default instance when the class loads, registers it with zbuk.zbD, and answers zbb
 * calls by method - 1: index 0 gives 1, index 2 gives zbuk.zbA's result for a five-entry array
 * naming ModelMessage, 3 a fresh ConfigMessage, 4 a DetectorOptionsMessage and 5 the shared
 * instance.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ConfigMessage extends zbuk implements zbvy {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private Object source;
    private int bitField;
    private int kind = 0;

    private String tag = "";

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        zbuk.zbD(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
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
                            // Index 1 and every index outside 0 to 5 end here with null; nothing
                            // is stored.
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    // The no-argument overload wraps ConfigMessage's own default instance.
                    return new DetectorOptionsMessage();
                }
                return new ConfigMessage();
            }
            Object[] objects = {"", "", "", "", ModelMessage.class};
            return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}

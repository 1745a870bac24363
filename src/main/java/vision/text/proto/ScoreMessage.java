/*
 * Builds its default instance at class load, registers it with zbuk.zbD, and routes zbb by method
 * - 1: index 0 returns 1, index 2 returns zbuk.zbA's result for a five-entry array, 3 a new
 * ScoreMessage, 4 a Builder made with 0, 5 the shared instance, and any other index null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ScoreMessage extends zbuk implements zbvy {
    private static final ScoreMessage DEFAULT_INSTANCE;
    private int bitField;
    private long total;
    private long minValue;
    private long maxValue;
    private float weight;

    static {
        ScoreMessage scoreMessage = new ScoreMessage();
        DEFAULT_INSTANCE = scoreMessage;
        zbuk.zbD(ScoreMessage.class, scoreMessage);
    }

    public static ScoreMessage getDefaultInstance() {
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
                    return new Builder(0);
                }
                return new ScoreMessage();
            }
            Object[] objects = {"", "", "", "", ""};
            return zbuk.zbA(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        // No cached byte is kept here, so index 0 returns 1 on every call, boxed because zbb
        // returns Object.
        return (byte) 1;
    }
}

/*
 * Builds one default instance at class load, registers it through zbuk.zbD, and dispatches zbb on
 * method - 1: index 0 returns 1, index 2 returns zbuk.zbA's result for the default instance and a
 * six-entry array naming ScoreMessage, 3 a new ElementMessage, 4 a new BlockListMessage, 5 the
 * shared instance, and anything else null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ElementMessage extends zbuk implements zbvy {
    private static final ElementMessage DEFAULT_INSTANCE;
    private int bitField;
    private String label = "";
    private zbut children;
    private zbut values;
    private long timestamp;

    static {
        ElementMessage elementMessage = new ElementMessage();
        DEFAULT_INSTANCE = elementMessage;
        zbuk.zbD(ElementMessage.class, elementMessage);
    }

    /**
     * Both zbut fields get a value from zbuk.zby here; the static block runs this constructor too,
     * so the shared instance holds them as well.
     */
    public ElementMessage() {
        this.children = zbuk.zby();
        this.values = zbuk.zby();
    }

    public static ElementMessage getDefaultInstance() {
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
                    // The no-argument BlockListMessage overload wraps this class's default
                    // instance.
                    return new BlockListMessage();
                }
                return new ElementMessage();
            }
            Object[] objects = {"", "", "", "", ScoreMessage.class, ""};
            return zbuk.zbA(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}

/*
 * Makes a single default instance at class load and registers it with zbuk.zbD, after which zbb
 * dispatches on method - 1. Index 0 returns a cached byte that starts at 2. Index 1, or any index
 * outside 0 to 5, overwrites that byte with 0 for a null arg1 and 1 otherwise. Index 2 returns
 * zbuk.zbA's result over a five-entry array. Indexes 3, 4 and 5 return a new LineMessage, a
 * BlockListMessage and the shared instance.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class LineMessage extends zbuk implements zbvy {
    private static final LineMessage DEFAULT_INSTANCE;
    private int bitField;
    private zbbk wordList;
    private BoxMessage box;
    private boolean isVertical;
    private zbbe words;

    private byte memoizedIsInitialized = 2;

    static {
        LineMessage lineMessage = new LineMessage();
        DEFAULT_INSTANCE = lineMessage;
        zbuk.zbD(LineMessage.class, lineMessage);
    }

    public static LineMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int method, Object arg1, Object arg2) {
        int index = method - 1;
        if (index != 0) {
            int one = 1;
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) one;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    // The LineMarker cast is what selects the BlockListMessage overload that wraps
                    // LineMessage's default instance.
                    return new BlockListMessage((LineMarker) null);
                }
                return new LineMessage();
            }
            Object[] objects = {"", "", "", "", ""};
            return zbuk.zbA(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return memoizedIsInitialized;
    }
}

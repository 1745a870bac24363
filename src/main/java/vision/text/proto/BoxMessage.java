/*
 * Keeps one shared default instance, built and registered through zbuk.zbD when the class loads,
 * and serves requests through zbb, which switches on method - 1. Index 0 returns a cached byte.
 * Index 1, and any index outside 0 to 5, stores 0 or 1 there according to whether arg1 is null,
 * then returns null. Index 2 returns zbuk.zbA's result over the default instance and a five-entry
 * array. Indexes 3, 4 and 5 return a new BoxMessage, a new ResultWrapper and the shared instance.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbagf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbiy;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class BoxMessage extends zbuk implements zbvy {
    private static final BoxMessage DEFAULT_INSTANCE;
    private int bitField;
    private zbiy rect;
    private zbiy center;
    private zbagf angle;
    private zbbk corners;

    /**
     * Starts at 2, a value the store branch never writes, so index 0 returns 2 until a store has
     * happened.
     */
    private byte memoizedIsInitialized = 2;

    static {
        BoxMessage boxMessage = new BoxMessage();
        DEFAULT_INSTANCE = boxMessage;
        zbuk.zbD(BoxMessage.class, boxMessage);
    }

    public static BoxMessage getDefaultInstance() {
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
                    return new ResultWrapper((BoxMarker) null);
                }
                return new BoxMessage();
            }
            Object[] objects = {"", "", "", "", ""};
            return zbuk.zbA(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return memoizedIsInitialized;
    }
}

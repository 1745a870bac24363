/*
 * Holds a single default instance, made and registered through zbuk.zbD at class load, and
 * dispatches zbb on method - 1. Index 0 returns a cached byte that starts at 2. Index 1, and any
 * index outside 0 to 5, sets that byte to 0 or 1 according to whether arg1 is null. Index 2 hands
 * zbuk.zbA a seven-entry array that carries VisibilityChecker.INSTANCE. Indexes 3 to 5 give a new
 * FeatureMessage, a DetectorOptionsMessage and the shared instance.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbagf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbdy;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbjb;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class FeatureMessage extends zbuk implements zbvy {
    private static final FeatureMessage DEFAULT_INSTANCE;
    private zbdy header;
    private int bitField;
    private zbagf key;
    private zbjb entries;
    private Entry visibility;
    private int level;

    private byte memoizedIsInitialized = 2;

    static {
        FeatureMessage featureMessage = new FeatureMessage();
        DEFAULT_INSTANCE = featureMessage;
        zbuk.zbD(FeatureMessage.class, featureMessage);
    }

    public static FeatureMessage getDefaultInstance() {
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
                    // An untyped null picks the FeatureMarker overload, the most specific one that
                    // applies, and that overload wraps FeatureMessage's default instance.
                    return new DetectorOptionsMessage(null);
                }
                return new FeatureMessage();
            }
            Object[] objects = {"", "", "", "", VisibilityChecker.INSTANCE, "", ""};
            return zbuk.zbA(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return memoizedIsInitialized;
    }
}

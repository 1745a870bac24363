/*
 * Creates one default instance when the class loads, registers it with zbuk.zbD, and routes every
 * zbb call through method - 1. Index 0 returns the cached byte in memoizedIsInitialized. Index 1,
 * and any index outside 0 to 5, writes 0 or 1 there, depending on whether arg1 is null, and
 * returns null. Index 2 returns what zbuk.zbA makes of the default instance and a seventeen-entry
 * array holding zbagf and zbcz classes. Indexes 3, 4 and 5 return a new ImageOptionsMessage, a new
 * OptionsBuilder and the shared instance.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbagf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbq;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbcz;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbhg;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbiy;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ImageOptionsMessage extends zbuk implements zbvy {
    private static final ImageOptionsMessage DEFAULT_INSTANCE;
    private int bitField;
    private zbbq options;
    private int mode = 0;
    private zbhg confidence;
    private float scale;
    private Object geometry;

    private zbiy boundingBox;
    private boolean enabled;
    private boolean hasGeometry;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private float ratio;
    private int count;

    /**
     * Begins at 2, a value the write branch never produces, so index 0 returns 2 until a write
     * happens.
     */
    private byte memoizedIsInitialized = 2;
    private int memoizedSize = -1;

    static {
        ImageOptionsMessage imageOptionsMessage = new ImageOptionsMessage();
        DEFAULT_INSTANCE = imageOptionsMessage;
        zbuk.zbD(ImageOptionsMessage.class, imageOptionsMessage);
    }

    public static ImageOptionsMessage getDefaultInstance() {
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
                            // For example, method 2 gives index 1 and lands here, and so do method
                            // 7 (index 6) and method 0 (index -1).
                            memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) one;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new OptionsBuilder();
                }
                return new ImageOptionsMessage();
            }
            Object[] objects = {"", "", "", zbagf.class, "", "", "", "", "", "", "", "",
                    "", "", "", "", zbcz.class};
            return zbuk.zbA(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return memoizedIsInitialized;
    }
}

/*
 * Message pairing an int score with a nested DetectorConfig detail and presence bits. One default
 * instance is built in the static block, registered through zbuk.zbD and returned by
 * getDefaultInstance and code 6 of zbb. Other codes give byte 1 for code 1, a zbA result for 3, a
 * new ScoreRecord for 4, a ScoreRecordBuilder for 5 and null otherwise.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ScoreRecord extends zbuk implements zbvy {
    private static final ScoreRecord DEFAULT_INSTANCE;
    /**
     * Stays null until set, unlike the list fields in sibling messages, which start from
     * zbuk.zby().
     */
    private DetectorConfig detail_;
    private int bitField0_;
    private int score_;

    static {
        ScoreRecord scoreRecord = new ScoreRecord();
        DEFAULT_INSTANCE = scoreRecord;
        zbuk.zbD(ScoreRecord.class, scoreRecord);
    }

    public static ScoreRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int methodToInvoke, Object arg0, Object arg1) {
        if (methodToInvoke - 1 == 0) {
            return (byte) 1;
        }
        if (methodToInvoke - 1 != 2) {
            if (methodToInvoke - 1 != 3) {
                if (methodToInvoke - 1 != 4) {
                    if (methodToInvoke - 1 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                // The null cast to BuilderMarker selects a specific ScoreRecordBuilder
                // constructor.
                return new ScoreRecordBuilder((BuilderMarker) null);
            }
            return new ScoreRecord();
        }
        // TwoStateVerifier limits the value zbA checks with it to 0 or 1.
        Object[] objects = {"", "", TwoStateVerifier.INSTANCE, ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

/*
 * Message with a long timestamp, a repeated items_ list and presence bits. items_ starts from
 * zbuk.zby(), so a fresh record holds a list rather than null. The static block creates and
 * registers the default instance. zbb gives byte 1 for code 1, a zbA result for 3, a new
 * TimingRecord for 4, a no-argument ResultWrapper for 5, the default for 6 and null for any other
 * code.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TimingRecord extends zbuk implements zbvy {
    private static final TimingRecord DEFAULT_INSTANCE;
    private long timestamp_;
    private int bitField0_;
    private zbut items_ = zbuk.zby();

    static {
        TimingRecord timingRecord = new TimingRecord();
        DEFAULT_INSTANCE = timingRecord;
        zbuk.zbD(TimingRecord.class, timingRecord);
    }

    public static TimingRecord getDefaultInstance() {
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
                // The no-argument ResultWrapper is used here, while LayoutInfo calls the
                // Object-typed constructor of the same class.
                return new ResultWrapper();
            }
            return new TimingRecord();
        }
        Object[] objects = {"", "", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

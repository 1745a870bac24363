/*
 * Message with a mode starting at 1, a candidate limit starting at 5 and presence bits, answering
 * zbuk's numbered requests through zbb. The static block builds one default instance, stores it
 * and then passes it to zbuk.zbD. zbb returns that default, fresh objects, a
 * DetectorOptionsMessage builder, or a zbA result built from an array that includes
 * FiveStateVerifier.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DetectorConfig extends zbuk implements zbvy {
    private static final DetectorConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private int mode_ = 1;
    private int maxCandidates_ = 5;

    static {
        DetectorConfig detectorConfig = new DetectorConfig();
        DEFAULT_INSTANCE = detectorConfig;
        zbuk.zbD(DetectorConfig.class, detectorConfig);
    }

    public static DetectorConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int methodToInvoke, Object arg0, Object arg1) {
        // The code is compared after subtracting one. For example, code 4 becomes 3, passes the !=
        // 2 test, fails != 3 and returns a new DetectorConfig, while code 2 falls through every
        // test and returns null.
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
                return new DetectorOptionsMessage(0);
            }
            return new DetectorConfig();
        }
        // FiveStateVerifier accepts only 0 through 4, so it limits whichever int zbA checks
        // against it.
        Object[] objects = {"", "", FiveStateVerifier.INSTANCE, ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

/*
 * Message with an enabled flag, a mode starting at 1 and presence bits, with static helpers for
 * builders and the mode. newBuilder asks the shared default for a builder through zbq and casts it
 * to BuilderWrapper, the same type zbb returns for code 5. zbb otherwise follows the sibling
 * pattern: byte 1 for code 1, a zbA result for 3, a fresh ModelOptions for 4, the default for 6
 * and null for the rest.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ModelOptions extends zbuk implements zbvy {
    private static final ModelOptions DEFAULT_INSTANCE;
    private boolean enabled_;
    private int bitField0_;
    private int mode_ = 1;

    static {
        ModelOptions modelOptions = new ModelOptions();
        DEFAULT_INSTANCE = modelOptions;
        zbuk.zbD(ModelOptions.class, modelOptions);
    }

    /**
     * The cast assumes zbq yields the object zbb creates for code 5; if those two diverged, this
     * would throw ClassCastException.
     */
    public static BuilderWrapper newBuilder() {
        return (BuilderWrapper) DEFAULT_INSTANCE.zbq();
    }

    public static ModelOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes mode 1 and ORs in bit 0 while keeping other bits, so a bitField0_ of 2 becomes 3 and
     * a value of 1 stays 1. Passing the shared default would change it for every user.
     */
    public static void setDefaultMode(ModelOptions options) {
        options.mode_ = 1;
        options.bitField0_ = 1 | options.bitField0_;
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
                return new BuilderWrapper(0);
            }
            return new ModelOptions();
        }
        // TwoStateVerifier in this array accepts only 0 or 1 for the value zbA checks with it.
        Object[] objects = {"", "", TwoStateVerifier.INSTANCE, ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

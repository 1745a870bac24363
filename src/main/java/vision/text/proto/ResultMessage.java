/*
 * Holds one default instance, created and registered via zbuk.zbD when the class loads, and
 * dispatches zbb on method - 1: index 0 returns 1, index 2 returns zbuk.zbA's result for the
 * default instance and a nine-entry array, 3 a new ResultMessage, 4 a DetectorOptionsMessage, 5
 * the shared instance, and others null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ResultMessage extends zbuk implements zbvy {
    private static final ResultMessage DEFAULT_INSTANCE;
    private int bitField;
    private ContainerMessage language;
    private ItemListMessage bounds;
    private RangeMessage score;
    private FlagNameMessage region;
    private Params details;
    private RepeatedListMessage primaryText;
    private boolean valid;
    private NameMessage extras;

    static {
        ResultMessage resultMessage = new ResultMessage();
        DEFAULT_INSTANCE = resultMessage;
        zbuk.zbD(ResultMessage.class, resultMessage);
    }

    public static ResultMessage getDefaultInstance() {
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
                    // Casting null to Object selects the DetectorOptionsMessage overload that
                    // wraps ResultMessage's default instance; an untyped null would pick the
                    // FeatureMarker overload instead.
                    return new DetectorOptionsMessage((Object) null);
                }
                return new ResultMessage();
            }
            Object[] objects = {"", "", "", "", "", "", "", "", ""};
            return zbuk.zbA(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}

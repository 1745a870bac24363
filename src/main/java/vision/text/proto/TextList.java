/*
 * Message holding a title string and a repeated lines_ list, typed to zbuk with its own class and
 * the shared Builder. The list starts from zbuk.zby() and the title starts from the empty string
 * literal, so neither is null on a fresh object. zbb returns byte 1, a zbA result, a new TextList,
 * a no-argument Builder or the default for codes 1, 3, 4, 5 and 6, and null for the rest.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextList extends zbuk<TextList, Builder> implements zbvy {
    private static final TextList DEFAULT_INSTANCE;
    private int bitField0_;
    private zbut lines_ = zbuk.zby();
    private String title_ = "";

    static {
        TextList textList = new TextList();
        DEFAULT_INSTANCE = textList;
        zbuk.zbD(TextList.class, textList);
    }

    public static TextList getDefaultInstance() {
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
                // The no-argument Builder is the one that wraps TextList's default, which matches
                // the Builder type parameter on the class.
                return new Builder();
            }
            return new TextList();
        }
        // Label.class is the one class object handed to zbA here, alongside three strings.
        Object[] objects = {"", "", Label.class, ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}

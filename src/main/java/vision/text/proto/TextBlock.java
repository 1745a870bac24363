/*
 * Message with text, a vertical flag, nested bounds of type zblo and lines of type zbny, and a
 * cached initialization byte. Unlike its siblings, zbb uses a switch, and code 1 returns the
 * cached byte rather than a constant. Codes 3 to 6 return a zbA result, a new TextBlock, a
 * SettingsBuilder and the shared default. Every other code, including 2, goes to the default
 * branch, which writes the cache.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zblo;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbny;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextBlock extends zbuk implements zbvy {
    private static final TextBlock DEFAULT_INSTANCE;
    private zblo bounds_;
    private zbny lines_;
    private int bitField0_;
    private boolean isVertical_;
    /**
     * Starts at 2, a value the default branch never writes, so code 1 reports 2 until that branch
     * runs.
     */
    private byte memoizedIsInitialized = 2;
    private String text_ = "";

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int arg0, Object arg1, Object arg2) {
        // The code is shifted down by one. For example, code 2 gives 1, matches no case and sets
        // the cache to 0 when arg1 is null, while code 7 gives 6 and stores 1 when arg1 is
        // non-null.
        switch (arg0 - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextBlock();
            case 4:
                // The Object-typed SettingsBuilder constructor is chosen by casting null.
                return new SettingsBuilder((Object) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other operation stores the initialization state passed in.
                this.memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        // The static block sits after zbb, yet the JVM still runs it before any static method or
        // DEFAULT_INSTANCE read.
        TextBlock textBlock = new TextBlock();
        DEFAULT_INSTANCE = textBlock;
        zbuk.zbD(TextBlock.class, textBlock);
    }

    public static TextBlock getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

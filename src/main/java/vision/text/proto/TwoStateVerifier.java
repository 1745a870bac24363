/*
 * Accepts an int only when it is 0 or 1, and ModelOptions and ScoreRecord pass its shared INSTANCE
 * to zbA.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class TwoStateVerifier implements zbuo {
    public static final TwoStateVerifier INSTANCE = new TwoStateVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo
    public final boolean zba(int number) {
        return number == 0 || number == 1;
    }
}

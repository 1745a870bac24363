/*
 * Accepts an int only when it is 0 or 1, and shares one INSTANCE so callers reuse a single zbuo
 * check.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class BooleanVerifier implements zbuo {
    public static final BooleanVerifier INSTANCE = new BooleanVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo
    public final boolean zba(int number) {
        return number == 0 || number == 1;
    }
}

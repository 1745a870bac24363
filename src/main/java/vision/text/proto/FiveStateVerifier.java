/*
 * Accepts an int only in the range 0 through 4 through one shared INSTANCE, and DetectorConfig
 * passes it to zbA.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class FiveStateVerifier implements zbuo {
    public static final FiveStateVerifier INSTANCE = new FiveStateVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo
    public final boolean zba(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
    }
}

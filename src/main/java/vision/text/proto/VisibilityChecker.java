/*
 * Accepts exactly the ints 0, 1 and 2 through zba; FeatureMessage passes the shared INSTANCE
 * inside its zbuk.zbA array.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class VisibilityChecker implements zbuo {
    public static final VisibilityChecker INSTANCE = new VisibilityChecker();

    @Override
    public final boolean zba(int value) {
        return value == 0 || value == 1 || value == 2;
    }
}

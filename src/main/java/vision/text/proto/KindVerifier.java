/*
 * Shared verifier whose zba accepts only 0 and 2, so 1 and every other int are rejected.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class KindVerifier
    implements zbuo {
  public KindVerifier() {};
  public static final KindVerifier INSTANCE = new KindVerifier();

  @Override
  public final boolean zba(int i) {
    return i == 0 || i == 2;
  }
}

/*
 * Shared verifier whose zba accepts exactly 0 and 1; every other int, negatives included, is
 * rejected.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class FlagVerifier
    implements zbuo {
  public FlagVerifier() {};
  public static final FlagVerifier INSTANCE = new FlagVerifier();

  @Override
  public final boolean zba(int i) {
    return i == 0 || i == 1;
  }
}

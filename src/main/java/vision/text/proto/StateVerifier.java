/*
 * Shared verifier whose zba accepts exactly 0, 1 and 2; every other int is rejected.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class StateVerifier
    implements zbuo {
  public StateVerifier() {};
  public static final StateVerifier INSTANCE = new StateVerifier();

  @Override
  public final boolean zba(int i) {
    return i == 0 || i == 1 || i == 2;
  }
}

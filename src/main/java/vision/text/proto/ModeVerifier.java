/*
 * Shared verifier whose zba accepts exactly 0 and 1 and rejects every other int.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class ModeVerifier
    implements zbuo {
  public ModeVerifier() {};
  public static final ModeVerifier INSTANCE = new ModeVerifier();

  @Override
  public final boolean zba(int i) {
    return i == 0 || i == 1;
  }
}

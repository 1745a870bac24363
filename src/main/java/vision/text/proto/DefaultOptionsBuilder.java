/*
 * Builder that starts from DefaultsProvider's default instance; the int constructor never reads
 * its marker, so both constructors give the same starting state.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DefaultOptionsBuilder extends zbue
    implements zbvy {
  public DefaultOptionsBuilder() {
    super(DefaultsProvider.getDefaultInstance());
  }
  public DefaultOptionsBuilder(int marker) {
    super(DefaultsProvider.getDefaultInstance());
  }
}

/*
 * Builder whose overload picks the starting default instance: no-arg uses EmptyDefaults, int uses
 * LabelVariant and Object uses LabelValue; the argument itself is never read.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class LabelBuilder extends zbue
    implements zbvy {
  public LabelBuilder() {
    super(EmptyDefaults.getDefaultInstance());
  }
  public LabelBuilder(int marker) {
    super(LabelVariant.getDefaultInstance());
  }
  public LabelBuilder(Object marker) {
    super(LabelValue.getDefaultInstance());
  }
}

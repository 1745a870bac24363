/*
 * Builder whose overload picks its starting default instance: ImageOptionsMessage,
 * DetectorOptions, OptionsVariant, Entry or OptionsValue for no-arg, int, OptionsKind, InfoKind
 * and Object; the marker is never read.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class OptionsBuilder extends zbue
    implements zbvy {
  public OptionsBuilder() {
    super(ImageOptionsMessage.getDefaultInstance());
  }
  public OptionsBuilder(int marker) {
    super(DetectorOptions.getDefaultInstance());
  }
  public OptionsBuilder(OptionsKind marker) {
    super(OptionsVariant.getDefaultInstance());
  }
  public OptionsBuilder(InfoKind marker) {
    super(Entry.getDefaultInstance());
  }
  public OptionsBuilder(Object marker) {
    super(OptionsValue.getDefaultInstance());
  }
}

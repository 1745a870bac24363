package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class WrapperMessage2 extends zbue
    implements zbvy {

  /** Up-cast reference to supply default instance of SettingsMessage as argument. />*/
  public WrapperMessage2() {
    super(SettingsMessage.getDefaultInstance());
  }

  /** Up-cast reference to supply default instance of ComplexMessage as argument. />*/
  public WrapperMessage2(int unused) {
    super(ComplexMessage.getDefaultInstance());
  }
}

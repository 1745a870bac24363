package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class BuilderWrapper extends zbue
    implements zbvy {

  /** Up-cast reference to supply default instance of ModelOptions as argument. />*/
  public BuilderWrapper() {
    super(ModelOptions.getDefaultInstance());
  }

  public BuilderWrapper(int unused) {
    super(ModelOptions.getDefaultInstance());
  }
}

package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;

public final class DefaultWrapper extends zbuf {

  /** Up-cast reference to supply default instance of DefaultMessage as argument. />*/
  public DefaultWrapper() {
    super(DefaultMessage.getDefaultInstance());
  }
}

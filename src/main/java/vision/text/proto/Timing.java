/*
 * Message type with a millisecond timestamp and an events field, sharing one default instance
 * registered with zbD at class load. zbb returns that instance, a new Timing, a ResultListMessage,
 * the zbA result, a Byte 1 or null, depending on the index.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Timing extends zbuk
    implements zbvy {

  public Timing() {
      // events_ is filled from zbuk.zby() for each new instance, the default instance included;
      // timestampMs_ stays 0.
      this.events_ = zbuk.zby();
  }

  private int bitField0;
  private long timestampMs_;
  private zbut events_;
    
  private static final Timing DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Timing();
    zbD(Timing.class, DEFAULT_INSTANCE);
  }

  public static Timing getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object zbb(int intConstant, Object arg1, Object arg2) {
    // Index 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance.
    switch (intConstant - 1) {
      case 0:
        break;
      case 2:
        Object[] objects = {"", "", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Timing();
      case 4:
        // The int argument picks which ResultListMessage constructor serves as this type's
        // builder.
        return new ResultListMessage(0);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
    return Byte.valueOf((byte) 1);
  }
}

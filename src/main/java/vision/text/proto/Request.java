/*
 * Message type joining a zbdg header, a mode and an Item, with one default instance built and
 * registered with zbD at class load. zbb returns that instance, a new Request, an ItemBuilder
 * seeded from Request's default, the zbA result, a Byte 1 or null, depending on the index.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbdg;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Request extends zbuk
    implements zbvy {
  /**
   * Nothing is set here, so header_ and item_ start null and mode_ at 0.
   */
  public Request() {
  }

  private int bitField0;
  private zbdg header_;
  private int mode_;
  private Item item_;

  private static final Request DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Request();
    zbD(Request.class, DEFAULT_INSTANCE);
  }

  public static Request getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object zbb(int intConstant, Object arg1, Object arg2) {
    // Index 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance.
    switch (intConstant - 1) {
      case 0:
        break;
      case 2:
        // ModifyBuilder.INSTANCE takes the third of the five slots passed to zbA.
        Object[] objects = {"", "", ModifyBuilder.INSTANCE, "", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Request();
      case 4:
        // The Object cast selects the ItemBuilder overload seeded from Request's default instance.
        return new ItemBuilder((Object) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
    return Byte.valueOf((byte) 1);
  }
}

/*
 * Message type with a text and a count, holding one default instance that is created and
 * registered with zbD once at class load. zbb returns that instance, a fresh Label, an ItemBuilder
 * seeded from Label's default, the zbA result, a Byte 1 or null, by index.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Label extends zbuk
    implements zbvy {
  public Label() {
    // text_ starts as an empty string rather than null; count_ stays 0.
    this.text_ = "";
  }

  private int bitField0;
  private String text_;
  private int count_;

  private static final Label DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Label();
    zbD(Label.class, DEFAULT_INSTANCE);
  }

  public static Label getDefaultInstance() {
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
        return new Label();
      case 4:
        // The no-arg ItemBuilder constructor is the one seeded from Label's default instance.
        return new ItemBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default: 
        return null;
    }
    return Byte.valueOf((byte) 1);
  }
}

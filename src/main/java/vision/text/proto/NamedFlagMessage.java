/*
 * Holds a name, an enabled flag and a list of extras, tracked by a bit field and with no
 * accessors. The shared instance is built and registered in the static block. zbb returns it for
 * code 6, pairs it with a four-entry table in zbA for code 3, and creates a new message for code
 * 4.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class NamedFlagMessage extends zbuk
    implements zbvy {
  public NamedFlagMessage() {
    name_ = "";
    extras_ = zby();
  }
  private int bitField0_;
  private String name_;
  private boolean enabled_;
  private zbut extras_;

  @Override
  public final Object zbb(int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new NamedFlagMessage();
      case 4:
        // Casting null to f_2 makes the call resolve to the ItemBuilder constructor that takes
        // that type.
        return new ItemBuilder((android.support.v4.media.f_2) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  private static final NamedFlagMessage DEFAULT_INSTANCE;

  static {
    NamedFlagMessage defaultInstance = new NamedFlagMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        NamedFlagMessage.class, defaultInstance);
  }

  public static NamedFlagMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}

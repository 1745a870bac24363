/*
 * Holds a name and an enabled flag alongside a bit field, with no accessors. The static block
 * builds the shared instance and registers it via zbD. zbb returns that instance for code 6 and
 * supplies it to zbA with a three-entry table for code 3. It creates a new message for code 4 and
 * a MessageBuilder(0) for code 5.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class FlagNameMessage extends zbuk
    implements zbvy {
  public FlagNameMessage() {
    name_ = "";
  }
  private int bitField0_;
  private String name_;
  private boolean enabled_;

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
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new FlagNameMessage();
      case 4:
        return new MessageBuilder(0);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  private static final FlagNameMessage DEFAULT_INSTANCE;

  static {
    FlagNameMessage defaultInstance = new FlagNameMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        FlagNameMessage.class, defaultInstance);
  }

  public static FlagNameMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}

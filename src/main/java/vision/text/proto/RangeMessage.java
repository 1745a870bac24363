/*
 * Holds one integer, start_, beside a bit field, and answers integer-coded requests through zbb.
 * The static block builds and registers the shared instance. zbb returns that instance for code 6
 * and gives it to zbA with a two-entry table for code 3. It creates a new message for code 4 and a
 * SettingsBuilder(0) for code 5.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class RangeMessage extends zbuk
    implements zbvy {
  public RangeMessage() {
  }
  private int bitField0_;
  private int start_;

  @Override
  public final Object zbb(int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "",
          "",
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new RangeMessage();
      case 4:
        return new SettingsBuilder(0);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  private static final RangeMessage DEFAULT_INSTANCE;

  static {
    RangeMessage defaultInstance = new RangeMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        RangeMessage.class, defaultInstance);
  }

  public static RangeMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}

/*
 * Holds a single list field, and ConfigMessage.class is named in the table that zbb gives zbA
 * together with the shared instance for code 3. The static block creates that instance and
 * registers it with zbD. Code 6 returns the instance and code 4 returns a new message.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class RepeatedListMessage extends zbuk
    implements zbvy {
  public RepeatedListMessage() {
    items = zby();
  }
  private static final RepeatedListMessage DEFAULT_INSTANCE;

  static {
    RepeatedListMessage defaultInstance = new RepeatedListMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        RepeatedListMessage.class, defaultInstance);
  }

  public static RepeatedListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private zbut items;

  @Override
  public final Object zbb(
      int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "",
          ConfigMessage.class,
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new RepeatedListMessage();
      case 4:
        // Casting null to e_2 makes the call resolve to the ItemBuilder constructor that takes
        // that type, not the one NamedFlagMessage calls.
        return new ItemBuilder((android.support.v4.media.e_2) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}

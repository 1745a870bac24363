/*
 * Holds one list field, items_, and the entries table that zbb passes to zbA for code 3 names
 * NamedFlagMessage.class. The static block builds the shared instance and registers it with zbD.
 * zbb returns that instance for code 6, a new message for code 4 and a LabelBuilder for code 5.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ContainerMessage extends zbuk
    implements zbvy {
  public ContainerMessage() {
    items_ = zby();
  }
  private static final ContainerMessage DEFAULT_INSTANCE;

  static {
    ContainerMessage defaultInstance = new ContainerMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        ContainerMessage.class, defaultInstance);
  }

  public static ContainerMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private zbut items_;

  @Override
  public final Object zbb(int method, Object arg0, Object arg1) {
    // Code 2 and codes outside 1..6 have no case and return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "",
          NamedFlagMessage.class,
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ContainerMessage();
      case 4:
        return new LabelBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}

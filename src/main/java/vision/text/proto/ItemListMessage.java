/*
 * Holds a single list field, items, and ElementMessage.class is named in the entries table that
 * zbb passes to zbA with the shared instance for code 3. The static block creates that instance
 * and registers it via zbD. zbb returns it for code 6, a new message for code 4, a
 * ResultListMessage for code 5, and null otherwise.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ItemListMessage extends zbuk
    implements zbvy {
  public ItemListMessage() {
    items = zby();
  }
  private static final ItemListMessage DEFAULT_INSTANCE;

  static {
    ItemListMessage defaultInstance = new ItemListMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        ItemListMessage.class, defaultInstance);
  }

  public static ItemListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private zbut items;

  @Override
  public final Object zbb(int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "",
          ElementMessage.class,
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ItemListMessage();
      case 4:
        return new ResultListMessage();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}

/*
 * Message type with a name, code, payload and kind, sharing one default instance that is
 * registered with zbD at class load. zbb returns that instance, a new Item, an ItemBuilder seeded
 * from Item's default, the zbA result, a Byte 1 or null, depending on the index. For example,
 * index 3 (intConstant 4) builds a fresh Item.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbajk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Item extends zbuk
    implements zbvy {
  public Item() {
    this.name_ = "";
    // kind_ is the only numeric field given a non-zero start; code_ stays 0 and payload_ null.
    this.kind_ = 93;
  }

  private int bitField0;
  private String name_;
  private int code_;
  private zbajk payload_;
  private int kind_;

  private static final Item DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Item();
    zbD(Item.class, DEFAULT_INSTANCE);
  }

  public static Item getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object zbb(int intConstant, Object arg1, Object arg2) {
    // Index 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance.
    switch (intConstant - 1) {
      case 0:
        break;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Item();
      case 4:
        // The g_2 cast picks the ItemBuilder overload that starts from Item's default instance.
        return new ItemBuilder((android.support.v4.media.g_2) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
    return Byte.valueOf((byte) 1);
  }
}

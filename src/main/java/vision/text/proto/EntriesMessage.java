/*
 * Carries a name, a count and a list of entries with read accessors, and can be rebuilt from bytes
 * by parseFrom. The static block creates and registers the shared instance, which both parseFrom
 * and zbb use. zbb returns it for code 6 and hands it to zbA for code 3 with an entries table that
 * names TextList.class.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbtu;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

import java.util.List;

public final class EntriesMessage extends zbuk
    implements zbvy {
  public EntriesMessage() {
    name_ = "";
    entries_ = zby();
  }
  private int bitField0_;
  private String name_;
  public final String getName() {
    return name_;
  }
  private int count_;
  public final int getCount() {
    return count_;
  }
  private zbut entries_;
  /**
   * Returns the stored list field itself, so callers see the message's own entries rather than a
   * separate list.
   */
  public final List getEntriesList() {
    return entries_;
  }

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
          TextList.class,
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new EntriesMessage();
      case 4:
        return new MessageBuilder((EntriesTag) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  private static final EntriesMessage DEFAULT_INSTANCE;

  static {
    EntriesMessage defaultInstance = new EntriesMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        EntriesMessage.class, defaultInstance);
  }

  public static EntriesMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Decodes data against the shared instance via zbu, using the given registry, and casts the
   * result to this type.
   */
  public static EntriesMessage parseFrom(
      byte[] data,
      zbtu extensionRegistry)
          {
    return (EntriesMessage) zbu(DEFAULT_INSTANCE, data, extensionRegistry);
  }
}

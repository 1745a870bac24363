/*
 * Message type with a name, payload, detail and critical flag. Its one default instance is created
 * and passed to zbD during class initialization, before any caller can reach getDefaultInstance.
 * zbb returns that instance, a new Entry, an OptionsBuilder seeded from Entry's default, a Byte 1
 * or null, by index.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbajk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Entry extends zbuk 
    implements zbvy {
  public Entry() {
    // Only name_ is set, to an empty string rather than null; payload_ and detail_ start null and
    // critical_ false.
    this.name_ = "";
  }

  private int bitField0;
  private String name_;
  private zbajk payload_;
  private EntryDetail detail_;
  private boolean critical_;

  private static final Entry DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Entry();
    zbD(Entry.class, DEFAULT_INSTANCE);
  }

  public static Entry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object zbb(int intConstant, Object arg1, Object arg2) {
    // Index 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance.
    switch (intConstant - 1) {
      // Only this case breaks to the final return, so index 0 alone yields the Byte 1; index 1 and
      // any value outside 0 to 5 reach default and give null.
      case 0:
        break;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Entry();
      case 4:
        // The InfoKind cast selects the OptionsBuilder overload that is seeded from Entry's
        // default instance.
        return new OptionsBuilder((InfoKind) null);
      case 5:
        return DEFAULT_INSTANCE;
      default: 
        return null;
    }
    return Byte.valueOf((byte) 1);
  }
}

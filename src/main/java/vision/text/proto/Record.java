/*
 * Message type with a name, payload, phase, enabled flag and state, sharing one default instance
 * registered with zbD at class load. zbb returns that instance, a new Record, a SettingsBuilder
 * seeded from Record's default, the zbA result, a Byte 1 or null, by index.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbajk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Record extends zbuk
    implements zbvy {
  public Record() {
    // Only name_ is set, to an empty string; payload_ starts null and the numeric and boolean
    // fields at 0 and false.
    this.name_ = "";
  }

  private int bitField0;
  private String name_;
  private zbajk payload_;
  private int phase_;
  private boolean enabled_;
  private int state_;

  private static final Record DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Record();
    zbD(Record.class, DEFAULT_INSTANCE);
  }

  public static Record getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object zbb(int intConstant, Object arg1, Object arg2) {
    // Index 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance.
    switch (intConstant - 1) {
      case 0:
        break;
      case 2:
        // ModeVerifier, which accepts 0 and 1, fills the last of the seven slots passed to zbA.
        Object[] objects = {"", "", "", "", "", "", ModeVerifier.INSTANCE};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Record();
      case 4:
        // The b_2 cast selects the SettingsBuilder overload seeded from Record's default instance.
        return new SettingsBuilder((android.support.v4.media.b_2) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
    return Byte.valueOf((byte) 1);
  }
}

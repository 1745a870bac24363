/*
 * Holds a single Object-typed value beside a bit field. The entries table that zbb gives zbA for
 * code 3 names TimingRecord.class and Timing.class. The static block creates and registers the
 * shared instance, and code 6 returns it.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class PairMessage extends zbuk
    implements zbvy {
  public PairMessage() {
  }
  private int bitField0_;
  private Object value;

  @Override
  public final Object zbb(
      int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "",
          "",
          TimingRecord.class,
          Timing.class,
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new PairMessage();
      case 4:
        // Casting null to PairBuilder selects the ResultWrapper constructor that is bound to
        // PairMessage's shared instance.
        return new ResultWrapper((PairBuilder) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  private static final PairMessage DEFAULT_INSTANCE;

  static {
    PairMessage defaultInstance = new PairMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        PairMessage.class, defaultInstance);
  }

  public static PairMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}

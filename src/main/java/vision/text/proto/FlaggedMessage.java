/*
 * Holds a list of extras and caches an initialization state that zbb both reports and updates.
 * Code 1 returns the cached byte, and any code without a case overwrites it. Code 3 hands the
 * shared instance to zbA with a table that names zbaeb.class. The static block creates and
 * registers that instance.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaeb;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class FlaggedMessage extends zbuk
    implements zbvy {
  public FlaggedMessage() {
    bitField0_ = 0;
    // A fresh instance starts at 2, which differs from the 0 and 1 that zbb's default branch
    // writes.
    memoizedIsInitialized = 2;
    extras_ = zby();
  }
  private int bitField0_;
  private byte memoizedIsInitialized;
  private zbut extras_;

  @Override
  public final Object zbb(int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0:
        // Unlike the other message types here, code 1 returns the cached byte rather than a fixed
        // 1, so its answer depends on earlier default-branch calls.
        return memoizedIsInitialized;
      case 2:
        Object[] objects = new Object[] {
          "",
          "",
          "",
          zbaeb.class,
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new FlaggedMessage();
      case 4:
        return new ItemBuilder(0);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Stores the initialization state: set when arg0 is non-null, cleared otherwise.
        memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
  private static final FlaggedMessage DEFAULT_INSTANCE;

  static {
    FlaggedMessage defaultInstance = new FlaggedMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        FlaggedMessage.class, defaultInstance);
  }

  public static FlaggedMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Object value_;
}

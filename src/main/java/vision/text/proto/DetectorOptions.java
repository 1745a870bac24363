/*
 * Message type holding a set of numeric and boolean detector settings with preset defaults. A
 * single default instance is built and registered with zbD when the class loads. zbb dispatches on
 * an index and returns that instance, a fresh DetectorOptions, an OptionsBuilder seeded from it,
 * the result of zbA, a Byte 1 or null.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DetectorOptions extends zbuk
    implements zbvy {
  public DetectorOptions() {
    // The fields have no initializers, so these values are the start of every new instance,
    // DEFAULT_INSTANCE included; weight_ and bitField0 stay at zero.
    this.maxCount_ = -1;
    this.threshold_ = 0.3f;
    this.window_ = 5;
    this.minScore_ = 0.5f;
    this.level_ = 1;
    this.enabled_ = true;
    this.decay_ = 0.85f;
    this.flagged_ = true;
  }

  private int bitField0;
  private float weight_;
  private int maxCount_;
  private float threshold_;
  private int window_;
  private float minScore_;
  private int level_;
  private boolean enabled_;
  private float decay_;
  private boolean flagged_;

  private static final DetectorOptions DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DetectorOptions();
    zbD(DetectorOptions.class, DEFAULT_INSTANCE);
  }

  public static DetectorOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object zbb(int intConstant, Object arg1, Object arg2) {
    // Index 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance.
    switch (intConstant - 1) {
      case 0:
        break;
      case 2:
        // StateVerifier, which accepts 0, 1 and 2, takes the seventh of the eleven slots passed to
        // zbA.
        Object[] objects = {"", "", "", "", "", "", StateVerifier.INSTANCE, "", "", "", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DetectorOptions();
      case 4:
        // The int argument picks the OptionsBuilder overload seeded from DetectorOptions' default
        // instance.
        return new OptionsBuilder(0);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
    return Byte.valueOf((byte) 1);
  }
}

/*
 * Holds a mode, a label and a flags integer. Its entries table includes StatusVerifier.INSTANCE,
 * which accepts only numbers 0 through 3. The static block builds and registers the shared
 * instance. Code 6 returns that instance, and code 5 yields a WrapperMessage2 whose no-argument
 * constructor is bound to it.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class SettingsMessage extends zbuk
    implements zbvy {
  public SettingsMessage() {
    // mode_ starts at 2 rather than Java's default 0, so every new message, the shared one
    // included, begins with that value.
    mode_ = 2;
    label_ = "";
  }
  private int bitField0_;
  private int mode_;
  private String label_;
  private int flags_;

  @Override
  public final Object zbb(int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "",
          "",
          StatusVerifier.INSTANCE,
          "",
          "",
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new SettingsMessage();
      case 4:
        return new WrapperMessage2();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  private static final SettingsMessage DEFAULT_INSTANCE;

  static {
    SettingsMessage defaultInstance = new SettingsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        SettingsMessage.class, defaultInstance);
  }

  public static SettingsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}

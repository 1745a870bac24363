/*
 * Implements zba to accept the numbers 0, 1, 2 and 3 and reject every other value. SettingsMessage
 * lists INSTANCE in its entries table.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class StatusVerifier implements zbuo {
  public static final StatusVerifier INSTANCE = new StatusVerifier();
  @Override
  public final boolean zba(int number) {
    switch (number) {
      case 0:
        return true;
      case 1:
        return true;
      case 2:
        return true;
      case 3:
        return true;
      default:
        return false;
    }
  }

}

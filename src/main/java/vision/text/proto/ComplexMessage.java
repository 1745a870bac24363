/*
 * Stores a title, two single references and three list fields, and answers integer-coded requests
 * through zbb. The static block builds one shared instance and registers it via zbD. zbb returns
 * that instance for code 6 and passes it with the entries table to zbA for code 3. For code 4 it
 * creates a fresh message, and for code 5 a WrapperMessage2 whose int constructor is bound to this
 * class's shared instance.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbmm;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

/**
 * Complex message with nested fields
 * />*/
public final class ComplexMessage extends zbuk
    implements zbvy {
  public ComplexMessage() {
    title_ = "";
    itemsA_ = zby();
    itemsB_ = zby();
    itemsC_ = zby();
  }
  private int bitField0_;
  private String title_;
  private zbbe header_;
  private zbmm body_;
  private zbut itemsA_;
  private zbut itemsB_;
  private zbut itemsC_;

  @Override
  public final Object zbb(int method, Object arg0, Object arg1) {
    // Each code maps to case code - 1, so code 2 and any code outside 1..6 reach default and yield
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
          "",
          "",
          "",
        };
        String info = "";
        return zbA(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ComplexMessage();
      case 4:
        return new WrapperMessage2(0);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  private static final ComplexMessage DEFAULT_INSTANCE;

  static {
    ComplexMessage defaultInstance = new ComplexMessage();
    DEFAULT_INSTANCE = defaultInstance;
    zbD(
        ComplexMessage.class, defaultInstance);
  }

  public static ComplexMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}

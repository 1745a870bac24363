/*
 * Builder whose overload alone decides the starting default instance: Params, SettingsVariant,
 * EntryDetail, Record, SettingsExtra, SettingsOption or SettingsValue for no-arg, int, a_2, b_2,
 * c_2, g_2 and Object. No constructor reads its argument.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class SettingsBuilder extends zbue
    implements zbvy {
  public SettingsBuilder() {
    super(Params.getDefaultInstance());
  }
  public SettingsBuilder(int marker) {
    super(SettingsVariant.getDefaultInstance());
  }
  public SettingsBuilder(android.support.v4.media.a_2 marker) {
    super(EntryDetail.getDefaultInstance());
  }
  public SettingsBuilder(android.support.v4.media.b_2 marker) {
    super(Record.getDefaultInstance());
  }
  public SettingsBuilder(android.support.v4.media.c_2 marker) {
    super(SettingsExtra.getDefaultInstance());
  }
  /**
   * ItemBuilder takes the same g_2 type but is seeded from Item; here it gives SettingsOption.
   */
  public SettingsBuilder(android.support.v4.media.g_2 marker) {
    super(SettingsOption.getDefaultInstance());
  }
  public SettingsBuilder(Object marker) {
    super(SettingsValue.getDefaultInstance());
  }
}

/*
 * Builder whose constructor overload, not its argument, decides the starting default instance:
 * no-arg gives Label, int gives ItemVariant, the e_2, f_2 and g_2 types give ItemExtra, ItemOption
 * and Item, and Object gives Request. Callers pass a cast null to reach one overload.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ItemBuilder extends zbue
    implements zbvy {
  public ItemBuilder() {
    super(Label.getDefaultInstance());
  }
  public ItemBuilder(int marker) {
    super(ItemVariant.getDefaultInstance());
  }
  public ItemBuilder(android.support.v4.media.e_2 marker) {
    super(ItemExtra.getDefaultInstance());
  }
  public ItemBuilder(android.support.v4.media.f_2 marker) {
    super(ItemOption.getDefaultInstance());
  }
  public ItemBuilder(android.support.v4.media.g_2 marker) {
    super(Item.getDefaultInstance());
  }
  public ItemBuilder(Object marker) {
    super(Request.getDefaultInstance());
  }
}

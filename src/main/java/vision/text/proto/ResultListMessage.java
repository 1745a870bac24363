/*
 * Passes one of four default instances to the zbue superclass according to the constructor used:
 * ItemListMessage for none, ResultCollection for CollectionMarker, Wrapper for Object, Timing for
 * int.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ResultListMessage extends zbue implements zbvy {
    public ResultListMessage() {
        super(ItemListMessage.getDefaultInstance());
    }

    public ResultListMessage(CollectionMarker options) {
        super(ResultCollection.getDefaultInstance());
    }

    public ResultListMessage(Object value) {
        super(Wrapper.getDefaultInstance());
    }

    public ResultListMessage(int count) {
        super(Timing.getDefaultInstance());
    }
}

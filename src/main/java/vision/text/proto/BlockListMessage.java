/*
 * Hands one of five default instances to the zbue superclass, chosen by constructor overload: none
 * gives ElementMessage, Object gives Settings2, EntriesMarker gives EntriesMessage, LineMarker
 * gives LineMessage, int gives FlagNameMessage.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class BlockListMessage extends zbue implements zbvy {
    public BlockListMessage() {
        super(ElementMessage.getDefaultInstance());
    }

    public BlockListMessage(Object value) {
        super(Settings2.getDefaultInstance());
    }

    public BlockListMessage(EntriesMarker config) {
        super(EntriesMessage.getDefaultInstance());
    }

    /**
     * LineMessage reaches this overload by passing a null cast to LineMarker.
     */
    public BlockListMessage(LineMarker line) {
        super(LineMessage.getDefaultInstance());
    }

    public BlockListMessage(int count) {
        super(FlagNameMessage.getDefaultInstance());
    }
}

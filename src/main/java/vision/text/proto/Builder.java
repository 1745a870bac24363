/*
 * Gives five message classes one builder type, since each constructor hands zbue a different
 * default instance. The overload picked at the call site decides the message, and the argument's
 * value is never read.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

// The marker parameter only selects which message's default instance backs the builder.
public final class Builder extends zbue implements zbvy {
    /**
     * The no-argument form wraps TextList's default, which TextList.zbb returns for its builder
     * request.
     */
    public Builder() {
        super(TextList.getDefaultInstance());
    }

    public Builder(android.support.v4.media.d_2 marker) {
        super(TextPayload.getDefaultInstance());
    }

    public Builder(android.support.v4.media.c_2 marker) {
        super(RecognitionOptions.getDefaultInstance());
    }

    /**
     * Any int picks ScoreMessage's default, so 0 and 99 build the same thing.
     */
    public Builder(int marker) {
        super(ScoreMessage.getDefaultInstance());
    }

    public Builder(Object marker) {
        super(ImageContext.getDefaultInstance());
    }
}

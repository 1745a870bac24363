/*
 * Builder that starts from Mode2Default's default instance whichever constructor is used; the int
 * marker is never read.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;

public final class EmptyBuilder extends zbuf {
    public EmptyBuilder() {
        super(Mode2Default.getDefaultInstance());
    }

    public EmptyBuilder(int marker) {
        super(Mode2Default.getDefaultInstance());
    }
}

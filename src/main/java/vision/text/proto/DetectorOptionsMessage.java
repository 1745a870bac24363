/*
 * Passes one of four default instances to the zbue superclass, picked by constructor overload:
 * ConfigMessage for none, FeatureMessage for FeatureMarker, ResultMessage for Object,
 * DetectorConfig for int. ConfigMessage, FeatureMessage and ResultMessage build their matching
 * overload from zbb index 4.
 */
package vision.text.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DetectorOptionsMessage extends zbue implements zbvy {
    public DetectorOptionsMessage() {
        super(ConfigMessage.getDefaultInstance());
    }

    public DetectorOptionsMessage(FeatureMarker config) {
        super(FeatureMessage.getDefaultInstance());
    }

    public DetectorOptionsMessage(Object value) {
        super(ResultMessage.getDefaultInstance());
    }

    public DetectorOptionsMessage(int count) {
        super(DetectorConfig.getDefaultInstance());
    }
}

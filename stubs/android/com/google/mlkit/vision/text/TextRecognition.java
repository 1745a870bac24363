// Stand-in for the ML Kit entry com.google.mlkit.vision.text.TextRecognition and its on-device recognition engine.
// The engine reads no pixels: it "sees" what a test put in TextRecognition.seenText and answers every image with a
// Text holding it ("" when nothing was set), through a completed Task of the real play-services-tasks.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public final class TextRecognition {

    /** Test hook: the text the device sees in any image; null means no text. */
    public static volatile String seenText;

    private TextRecognition() {
    }

    /**
     * The options are ignored, so every script gets the same engine, where ML Kit picks the
     * recogniser by the options.
     */
    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new Engine();
    }

    private static final class Engine implements TextRecognizer {
        private volatile boolean closed;

        @Override
        public Task<Text> process(InputImage image) {
            if (closed) {
                return Tasks.forException(new IllegalStateException("This detector is already closed!"));
            }
            if (image == null) {
                return Tasks.forException(new IllegalArgumentException("InputImage can not be null"));
            }
            String seen = seenText;
            return Tasks.forResult(new Text(seen == null ? "" : seen));
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}

// Stand-in for the Vosk recogniser org.vosk.Recognizer. The stand-in engine "hears" what a test put in
// org.vosk.android.SpeechService.heardText; the recogniser only checks its model and sample rate.
package org.vosk;

import java.io.IOException;

public class Recognizer implements AutoCloseable {
    private final Model model;
    private final float sampleRate;

    public Recognizer(Model model, float sampleRate) throws IOException {
        if (model == null || sampleRate <= 0) {
            throw new IOException("Failed to create a recognizer");
        }
        this.model = model;
        this.sampleRate = sampleRate;
    }

    /**
     * Empty here; Vosk frees the native recogniser.
     */
    @Override
    public void close() {
    }
}

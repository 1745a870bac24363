// Stand-in for the Vosk Android class org.vosk.android.SpeechService (microphone + recogniser loop). There is no
// microphone here: startListening "hears" what a test set in SpeechService.heardText and delivers it on the main
// thread as the recogniser's JSON, a partial result {"partial" : "..."} and then a result {"text" : "..."}; with
// nothing set the result is empty. stop() delivers the final result (what was heard and not yet delivered).
package org.vosk.android;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.vosk.Recognizer;

import java.io.IOException;

public class SpeechService {

    /** Test hook: the words the microphone hears; null or empty means silence. */
    public static volatile String heardText;

    private final Recognizer recognizer;
    private final float sampleRate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private RecognitionListener listener;
    private String pendingFinal = "";
    private boolean shutDown;

    public SpeechService(Recognizer recognizer, float sampleRate) throws IOException {
        if (recognizer == null) {
            throw new IOException("Failed to initialize recorder. Microphone might be already in use.");
        }
        this.recognizer = recognizer;
        this.sampleRate = sampleRate;
    }

    /**
     * Neither onError nor onTimeout is ever called here, while Vosk reports a failed microphone
     * read through onError.
     */
    public synchronized boolean startListening(RecognitionListener listener) {
        if (this.listener != null || shutDown) {
            return false;
        }
        this.listener = listener;
        String heard = heardText;
        final String text = heard == null ? "" : heard.trim();
        pendingFinal = text;
        post(() -> {
            if (!text.isEmpty()) {
                listener.onPartialResult(json("partial", text));
            }
            post(() -> {
                synchronized (this) {
                    pendingFinal = "";
                }
                listener.onResult(json("text", text));
            });
        });
        return true;
    }

    public synchronized boolean stop() {
        final RecognitionListener l = listener;
        if (l == null) {
            return false;
        }
        listener = null;
        mainHandler.removeCallbacksAndMessages(token);
        final String text = pendingFinal;
        pendingFinal = "";
        mainHandler.post(() -> l.onFinalResult(json("text", text)));
        return true;
    }

    /**
     * Only cancels pending deliveries and refuses later starts; Vosk's shutdown also releases the
     * audio recorder.
     */
    public synchronized void shutdown() {
        if (listener != null) {
            listener = null;
            mainHandler.removeCallbacksAndMessages(token);
        }
        shutDown = true;
    }

    private void post(Runnable task) {
        mainHandler.postAtTime(task, token, android.os.SystemClock.uptimeMillis());
    }

    private static String json(String key, String text) {
        try {
            return new JSONObject().put(key, text).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

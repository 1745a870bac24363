// Stand-in for the Vosk Android interface org.vosk.android.RecognitionListener (results arrive as the
// recogniser's JSON: {"partial" : "..."} for partial results, {"text" : "..."} for results).
package org.vosk.android;

public interface RecognitionListener {
    void onPartialResult(String hypothesis);

    void onResult(String hypothesis);

    void onFinalResult(String hypothesis);

    void onError(Exception exception);

    void onTimeout();
}

// Stand-in for the Vosk speech recogniser's native-library entry org.vosk.LibVosk (the real one loads libvosk
// through JNA, which can't run here).
package org.vosk;

public final class LibVosk {
    private static volatile LogLevel logLevel = LogLevel.WARNINGS;

    private LibVosk() {
    }

    /**
     * Stored only; Vosk sets the native level.
     */
    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}

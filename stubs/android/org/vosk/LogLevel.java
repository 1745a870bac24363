// Stand-in for the Vosk enum org.vosk.LogLevel.
package org.vosk;

public enum LogLevel {
    WARNINGS(-1);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

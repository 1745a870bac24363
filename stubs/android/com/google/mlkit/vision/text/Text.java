// Stand-in for the ML Kit text-recognition result com.google.mlkit.vision.text.Text (ML Kit is not served on
// Maven Central).
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    /** All recognised text, "" when nothing was recognised. */
    public String getText() {
        return text;
    }
}

// Stand-in for the ML Kit class com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions (options of the
// Chinese-script text recogniser) and its Builder.
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private ChineseTextRecognizerOptions() {
    }

    public static class Builder {
        public Builder() {
        }

        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}

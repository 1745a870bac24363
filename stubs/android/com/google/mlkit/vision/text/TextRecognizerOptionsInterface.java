// Stand-in for the ML Kit interface com.google.mlkit.vision.text.TextRecognizerOptionsInterface (the options of a
// text recogniser, one per script).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}

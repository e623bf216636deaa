// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning): one decoded code and its raw text.
package com.google.mlkit.vision.barcode.common;

/**
 * A barcode found in an image; only its raw text is kept.
 */
public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The code's text as it was encoded, or null when it holds none. */
    public String getRawValue() {
        return rawValue;
    }
}

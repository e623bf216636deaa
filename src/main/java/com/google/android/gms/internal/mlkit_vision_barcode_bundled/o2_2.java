package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * The app's static helpers (application context, dp, toasts, settings on the WebView, file opening,
 * permissions, secret hashing), kept under the name the callers use.
 */
public final class o2_2 {
    private o2_2() {
    }
}

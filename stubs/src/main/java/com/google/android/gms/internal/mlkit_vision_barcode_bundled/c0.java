// Stand-in for protobuf's ByteString inside ML Kit's bundled barcode code (R8 name c0).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class c0 {

    /** Balanced piece (a leaf, or a rope deep enough for its size). */
    public abstract boolean j();

    /** Size in bytes. */
    public abstract int g();

    /** Depth of the concatenation tree (0 for a leaf). */
    public int depth() {
        return 0;
    }
}

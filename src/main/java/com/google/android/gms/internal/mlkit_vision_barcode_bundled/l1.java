package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class l1
{
    /**
     * Both shared instances are built once at class initialization and cannot be reassigned.
     */
    public static final i1_2 a = new i1_2();
    public static final k1 b = new k1();

    public abstract void a(Object message, long offset);
    public abstract void b(long offset, Object src, Object dest);
}

// Stand-in for an R8-named logging hook of the ad adapters; it records nothing here.
package com.google.android.gms.internal.mlkit_common;

public final class j0 {

    public static void a() {
    }
}

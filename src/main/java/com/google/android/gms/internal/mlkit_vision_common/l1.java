package com.google.android.gms.internal.mlkit_vision_common;

import encoder.EncoderContext;
import encoder.ValueEncoder;

public final class l1 implements ValueEncoder
{
    public static final l1 a = new l1();

    static {
        // All four locals hold ValueEncoder.class, so every chained entry is keyed by the same
        // type.
        Class<ValueEncoder> SINGLE_CLASS = ValueEncoder.class;
        Class<ValueEncoder> ZERO_CLASS = ValueEncoder.class;
        Class<ValueEncoder> FACE_CLASS = ValueEncoder.class;
        Class<ValueEncoder> NODE_CLASS = ValueEncoder.class;
        c BINARY_ENC = c.DEFAULT;
        a_2 HEX_ENC = new a_2(1, BINARY_ENC);
        // With the 1 in HEX_ENC, these number the entries 1 to 4.
        int ZERO_PRODUCT = 2;
        int FACE_PRODUCT = 3;
        int NODE_PRODUCT = 4;

        // Chains entries 1 to 4, each with the default setting
        androidx.core.graphics.a_2.A(androidx.core.graphics.a_2.n(NODE_CLASS, androidx.core.graphics.a_2.f(androidx.core.graphics.a_2.n(FACE_CLASS, androidx.core.graphics.a_2.f(androidx.core.graphics.a_2.n(ZERO_CLASS, androidx.core.graphics.a_2.f(androidx.core.graphics.a_2.n(SINGLE_CLASS, HEX_ENC), ZERO_PRODUCT, BINARY_ENC)), FACE_PRODUCT, BINARY_ENC)), NODE_PRODUCT, BINARY_ENC)));
    };

    @Override public void encode(final Object value, final Object objectEncoderContext) {
        kotlin.collections.unsigned.a_2.r(value);
        // A non-EncoderContext argument fails here with ClassCastException.
        final EncoderContext context = (EncoderContext) objectEncoderContext;
        throw null;
    }
}

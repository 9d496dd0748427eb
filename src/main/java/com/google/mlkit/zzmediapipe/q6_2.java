/*
 * Provides one shared ObjectEncoder instance plus two static field descriptors, scoreType and
 * score, built once when the class is initialized.
 */
package com.google.mlkit.zzmediapipe;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class q6_2 implements ObjectEncoder {

    public static final q6_2 a = new q6_2();
    public static final FieldDescriptor b;
    public static final FieldDescriptor c;

    @Override
    public final void encode(Object value, Object context) {
        android.support.v4.media.a_2.a(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // Each builder gets, through withProperty, the b() result of a new c1_2 passed the next
        // number, 1 for b and 2 for c.
        FieldDescriptor.FieldDescriptorBuilder field = FieldDescriptor.builder("scoreType");
        c1_2 builder = new c1_2();
        builder.a(1);
        b = field.withProperty(builder.b()).build();
        FieldDescriptor.FieldDescriptorBuilder field2 = FieldDescriptor.builder("score");
        c1_2 builder2 = new c1_2();
        builder2.a(2);
        c = field2.withProperty(builder2.b()).build();
    }
}

/*
 * Provides one shared ObjectEncoder instance plus three static field descriptors, logEventKey,
 * eventCount and inferenceDurationStats, which are built once when the class is initialized.
 */
package com.google.mlkit.zzmediapipe;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class q3_2 implements ObjectEncoder {

    public static final q3_2 a = new q3_2();
    public static final FieldDescriptor b;
    public static final FieldDescriptor c;
    public static final FieldDescriptor d;

    @Override
    public final void encode(Object value, Object context) {
        android.support.v4.media.a_2.a(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // Each descriptor is built the same way: a builder named after the field receives, through
        // withProperty, the b() result of a new c1_2 that was passed the next number, here 1 for
        // b, 2 for c and 3 for d.
        FieldDescriptor.FieldDescriptorBuilder field = FieldDescriptor.builder("logEventKey");
        c1_2 builder = new c1_2();
        builder.a(1);
        b = field.withProperty(builder.b()).build();
        FieldDescriptor.FieldDescriptorBuilder field2 = FieldDescriptor.builder("eventCount");
        c1_2 builder2 = new c1_2();
        builder2.a(2);
        c = field2.withProperty(builder2.b()).build();
        FieldDescriptor.FieldDescriptorBuilder field3 = FieldDescriptor.builder("inferenceDurationStats");
        c1_2 builder3 = new c1_2();
        builder3.a(3);
        d = field3.withProperty(builder3.b()).build();
    }
}

/*
 * Provides one shared ObjectEncoder instance plus four static field descriptors, supportedFormats,
 * durationMs, errorCode and allowManualInput, which are built once when the class is initialized.
 */
package com.google.mlkit.zzmediapipe;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class q5_2 implements ObjectEncoder {

    public static final q5_2 a = new q5_2();
    public static final FieldDescriptor b;
    public static final FieldDescriptor c;
    public static final FieldDescriptor d;
    public static final FieldDescriptor e;

    @Override
    public final void encode(Object value, Object context) {
        android.support.v4.media.a_2.a(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // Each descriptor follows one pattern: a builder named after the field gets, through
        // withProperty, the b() result of a new c1_2 that was passed the next number, so b, c, d
        // and e receive 1, 2, 3 and 4 in declaration order.
        FieldDescriptor.FieldDescriptorBuilder field = FieldDescriptor.builder("supportedFormats");
        c1_2 builder = new c1_2();
        builder.a(1);
        b = field.withProperty(builder.b()).build();
        FieldDescriptor.FieldDescriptorBuilder field2 = FieldDescriptor.builder("durationMs");
        c1_2 builder2 = new c1_2();
        builder2.a(2);
        c = field2.withProperty(builder2.b()).build();
        FieldDescriptor.FieldDescriptorBuilder field3 = FieldDescriptor.builder("errorCode");
        c1_2 builder3 = new c1_2();
        builder3.a(3);
        d = field3.withProperty(builder3.b()).build();
        FieldDescriptor.FieldDescriptorBuilder field4 = FieldDescriptor.builder("allowManualInput");
        c1_2 builder4 = new c1_2();
        builder4.a(4);
        e = field4.withProperty(builder4.b()).build();
    }
}

/*
 * Holds a shared yf.e_2 encoder instance with three descriptors built in the static initializer:
 * inferenceCommonLogEvent with proto tag 1, options with tag 2 and imageInfo with tag 3.
 */
package com.google.mlkit.zzmediapipe;

public final class LogEventEncoder implements yf.e_2 {
  public static final LogEventEncoder instance = new LogEventEncoder();
  public static final yf.d_2 inferenceCommonLogEventDescriptor;
  public static final yf.d_2 options;
  public static final yf.d_2 imageInfoDescriptor;

  static {
    // Each descriptor is named with yf.d_2.a, tagged on its own ProtoFieldConfigBuilder, and
    // finished with a().
    yf.d_2.b_2 builder = yf.d_2.a("inferenceCommonLogEvent");
    ProtoFieldConfigBuilder protoFieldConfigBuilder = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder.tag(1);
    inferenceCommonLogEventDescriptor = builder.b(protoFieldConfigBuilder.build()).a();
    yf.d_2.b_2 builder2 = yf.d_2.a("options");
    ProtoFieldConfigBuilder protoFieldConfigBuilder2 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder2.tag(2);
    options = builder2.b(protoFieldConfigBuilder2.build()).a();
    yf.d_2.b_2 builder3 = yf.d_2.a("imageInfo");
    ProtoFieldConfigBuilder protoFieldConfigBuilder3 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder3.tag(3);
    imageInfoDescriptor = builder3.b(protoFieldConfigBuilder3.build()).a();
  }

  @Override
  public final void a(Object obj, Object obj2) {
    android.support.v4.media.a_2.a(obj);
    // The context argument must be a yf.f_2, or the cast throws ClassCastException.
    yf.f_2 objectEncoderContext = (yf.f_2) obj2;
    throw null;
  }
}

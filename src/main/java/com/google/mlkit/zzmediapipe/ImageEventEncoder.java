/*
 * Holds a shared yf.e_2 encoder instance with two descriptors built in the static initializer:
 * inferenceCommonLogEvent with proto tag 1 and imageInfo with tag 2.
 */
package com.google.mlkit.zzmediapipe;

public final class ImageEventEncoder implements yf.e_2 {
  public static final ImageEventEncoder instance = new ImageEventEncoder();
  public static final yf.d_2 inferenceCommonLogEventDescriptor;
  public static final yf.d_2 imageInfoDescriptor;

  static {
    // Each descriptor is named, tagged through a fresh ProtoFieldConfigBuilder, then finished with
    // a().
    yf.d_2.b_2 builder = yf.d_2.a("inferenceCommonLogEvent");
    ProtoFieldConfigBuilder protoFieldConfigBuilder = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder.tag(1);
    inferenceCommonLogEventDescriptor = builder.b(protoFieldConfigBuilder.build()).a();
    yf.d_2.b_2 builder2 = yf.d_2.a("imageInfo");
    ProtoFieldConfigBuilder protoFieldConfigBuilder2 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder2.tag(2);
    imageInfoDescriptor = builder2.b(protoFieldConfigBuilder2.build()).a();
  }

  @Override
  public final void a(Object obj, Object obj2) {
    android.support.v4.media.a_2.a(obj);
    // The context argument must be a yf.f_2, or the cast throws ClassCastException.
    yf.f_2 objectEncoderContext = (yf.f_2) obj2;
    throw null;
  }
}

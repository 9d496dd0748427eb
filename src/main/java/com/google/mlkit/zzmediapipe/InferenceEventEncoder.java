/*
 * Holds a shared yf.e_2 encoder instance with four descriptors built once in the static
 * initializer. Tags follow build order (errorCode 1, isColdCall 2, imageInfo 3 and detectorOptions
 * 4), not the order in which the fields are declared.
 */
package com.google.mlkit.zzmediapipe;

public final class InferenceEventEncoder implements yf.e_2 {
  public static final InferenceEventEncoder instance = new InferenceEventEncoder();
  public static final yf.d_2 isColdCallDescriptor;
  public static final yf.d_2 detectorOptionsDescriptor;
  public static final yf.d_2 errorCodeDescriptor;
  public static final yf.d_2 imageInfoDescriptor;

  static {
    // Each descriptor is named with yf.d_2.a, tagged on a fresh ProtoFieldConfigBuilder, given
    // that config through b, and finished with a().
    yf.d_2.b_2 builder = yf.d_2.a("errorCode");
    ProtoFieldConfigBuilder protoFieldConfigBuilder = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder.tag(1);
    errorCodeDescriptor = builder.b(protoFieldConfigBuilder.build()).a();
    yf.d_2.b_2 builder2 = yf.d_2.a("isColdCall");
    ProtoFieldConfigBuilder protoFieldConfigBuilder2 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder2.tag(2);
    isColdCallDescriptor = builder2.b(protoFieldConfigBuilder2.build()).a();
    yf.d_2.b_2 builder3 = yf.d_2.a("imageInfo");
    ProtoFieldConfigBuilder protoFieldConfigBuilder3 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder3.tag(3);
    imageInfoDescriptor = builder3.b(protoFieldConfigBuilder3.build()).a();
    yf.d_2.b_2 builder4 = yf.d_2.a("detectorOptions");
    ProtoFieldConfigBuilder protoFieldConfigBuilder4 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder4.tag(4);
    detectorOptionsDescriptor = builder4.b(protoFieldConfigBuilder4.build()).a();
  }

  @Override
  public final void a(Object obj, Object obj2) {
    android.support.v4.media.a_2.a(obj);
    // The context argument must be a yf.f_2, or the cast throws ClassCastException.
    yf.f_2 objectEncoderContext = (yf.f_2) obj2;
    throw null;
  }
}

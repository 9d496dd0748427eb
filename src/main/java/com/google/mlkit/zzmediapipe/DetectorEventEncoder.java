/*
 * Holds a shared yf.e_2 encoder instance and three field descriptors built once in the static
 * initializer: detectorOptions with proto tag 1, eventType with tag 2 and errorCode with tag 3.
 */
package com.google.mlkit.zzmediapipe;

public final class DetectorEventEncoder implements yf.e_2 {
  public static final DetectorEventEncoder instance = new DetectorEventEncoder();
  public static final yf.d_2 errorCodeDescriptor;
  public static final yf.d_2 detectorOptionsDescriptor;
  public static final yf.d_2 eventTypeDescriptor;

  static {
    // Each descriptor is named, given a tag through a fresh ProtoFieldConfigBuilder, then finished
    // with a(). Tags follow this build order, not the order the fields are declared.
    yf.d_2.b_2 builder = yf.d_2.a("detectorOptions");
    ProtoFieldConfigBuilder protoFieldConfigBuilder = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder.tag(1);
    detectorOptionsDescriptor = builder.b(protoFieldConfigBuilder.build()).a();
    yf.d_2.b_2 builder2 = yf.d_2.a("eventType");
    ProtoFieldConfigBuilder protoFieldConfigBuilder2 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder2.tag(2);
    eventTypeDescriptor = builder2.b(protoFieldConfigBuilder2.build()).a();
    yf.d_2.b_2 builder3 = yf.d_2.a("errorCode");
    ProtoFieldConfigBuilder protoFieldConfigBuilder3 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder3.tag(3);
    errorCodeDescriptor = builder3.b(protoFieldConfigBuilder3.build()).a();
  }

  @Override
  public final void a(Object obj, Object obj2) {
    android.support.v4.media.a_2.a(obj);
    // The context argument must be a yf.f_2, or the cast throws ClassCastException.
    yf.f_2 objectEncoderContext = (yf.f_2) obj2;
    throw null;
  }
}

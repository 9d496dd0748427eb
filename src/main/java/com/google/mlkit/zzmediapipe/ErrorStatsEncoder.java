/*
 * Holds a shared yf.e_2 encoder instance with five field descriptors built once in the static
 * initializer, each named and tagged through a ProtoFieldConfigBuilder. Tags follow build order:
 * durationMs 1, handledErrors 2, partiallyHandledErrors 3, unhandledErrors 4 and httpResponseCode
 * 5. This differs from the order in which the fields are declared.
 */
package com.google.mlkit.zzmediapipe;

public final class ErrorStatsEncoder implements yf.e_2 {
  public static final ErrorStatsEncoder instance = new ErrorStatsEncoder();
  public static final yf.d_2 durationMsDescriptor;
  public static final yf.d_2 httpResponseCodeDescriptor;
  public static final yf.d_2 unhandledErrorsDescriptor;
  public static final yf.d_2 partiallyHandledErrorsDescriptor;
  public static final yf.d_2 handledErrorsDescriptor;

  static {
    // Every descriptor follows the same steps: name it with yf.d_2.a, set its tag on a fresh
    // ProtoFieldConfigBuilder, attach the built config with b, and finish with a().
    yf.d_2.b_2 builder = yf.d_2.a("durationMs");
    ProtoFieldConfigBuilder protoFieldConfigBuilder = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder.tag(1);
    durationMsDescriptor = builder.b(protoFieldConfigBuilder.build()).a();
    yf.d_2.b_2 builder2 = yf.d_2.a("handledErrors");
    ProtoFieldConfigBuilder protoFieldConfigBuilder2 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder2.tag(2);
    handledErrorsDescriptor = builder2.b(protoFieldConfigBuilder2.build()).a();
    yf.d_2.b_2 builder3 = yf.d_2.a("partiallyHandledErrors");
    ProtoFieldConfigBuilder protoFieldConfigBuilder3 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder3.tag(3);
    partiallyHandledErrorsDescriptor = builder3.b(protoFieldConfigBuilder3.build()).a();
    yf.d_2.b_2 builder4 = yf.d_2.a("unhandledErrors");
    ProtoFieldConfigBuilder protoFieldConfigBuilder4 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder4.tag(4);
    unhandledErrorsDescriptor = builder4.b(protoFieldConfigBuilder4.build()).a();
    yf.d_2.b_2 builder5 = yf.d_2.a("httpResponseCode");
    ProtoFieldConfigBuilder protoFieldConfigBuilder5 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder5.tag(5);
    httpResponseCodeDescriptor = builder5.b(protoFieldConfigBuilder5.build()).a();
  }

  @Override
  public final void a(Object obj, Object obj2) {
    android.support.v4.media.a_2.a(obj);
    // The context argument must be a yf.f_2, or the cast throws ClassCastException.
    yf.f_2 objectEncoderContext = (yf.f_2) obj2;
    throw null;
  }
}

/*
 * Holds a shared yf.e_2 encoder instance with three descriptors built in the static initializer:
 * logEventKey with proto tag 1, eventCount with tag 2 and inferenceDurationStats with tag 3.
 */
package com.google.mlkit.zzmediapipe;

public final class InferenceLogEncoder implements yf.e_2 {
  public static final InferenceLogEncoder instance = new InferenceLogEncoder();
  public static final yf.d_2 inferenceDurationStatsDescriptor;
  public static final yf.d_2 eventCountDescriptor;
  public static final yf.d_2 logEventKeyDescriptor;

  static {
    // Each descriptor is named, tagged through its own ProtoFieldConfigBuilder, and finished with
    // a(). The fields are declared in reverse tag order.
    yf.d_2.b_2 builder = yf.d_2.a("logEventKey");
    ProtoFieldConfigBuilder protoFieldConfigBuilder = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder.tag(1);
    logEventKeyDescriptor = builder.b(protoFieldConfigBuilder.build()).a();

    yf.d_2.b_2 builder2 = yf.d_2.a("eventCount");
    ProtoFieldConfigBuilder protoFieldConfigBuilder2 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder2.tag(2);
    eventCountDescriptor = builder2.b(protoFieldConfigBuilder2.build()).a();

    yf.d_2.b_2 builder3 = yf.d_2.a("inferenceDurationStats");
    ProtoFieldConfigBuilder protoFieldConfigBuilder3 = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder3.tag(3);
    inferenceDurationStatsDescriptor = builder3.b(protoFieldConfigBuilder3.build()).a();
  }

  @Override
  public final void a(Object obj, Object obj2) {
    android.support.v4.media.a_2.a(obj);
    // The context argument must be a yf.f_2, or the cast throws ClassCastException.
    yf.f_2 objectEncoderContext = (yf.f_2) obj2;
    throw null;
  }
}

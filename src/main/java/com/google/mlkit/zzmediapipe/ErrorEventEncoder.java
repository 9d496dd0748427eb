/*
 * Holds a shared yf.e_2 encoder instance with one descriptor, errorCode, which is tagged 1 when
 * the class initializes.
 */
package com.google.mlkit.zzmediapipe;

public final class ErrorEventEncoder implements yf.e_2 {
  public static final ErrorEventEncoder instance = new ErrorEventEncoder();
  public static final yf.d_2 errorCodeDescriptor;

  static {
    yf.d_2.b_2 builder = yf.d_2.a("errorCode");
    ProtoFieldConfigBuilder protoFieldConfigBuilder = new ProtoFieldConfigBuilder();
    protoFieldConfigBuilder.tag(1);
    errorCodeDescriptor = builder.b(protoFieldConfigBuilder.build()).a();
  }

  @Override
  public final void a(Object obj, Object obj2) {
    android.support.v4.media.a_2.a(obj);
    // The second argument must be a yf.f_2, or the cast throws ClassCastException.
    yf.f_2 objectEncoderContext = (yf.f_2) obj2;
    throw null;
  }
}

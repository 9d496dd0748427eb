/*
 * Holds a shared yf.e_2 encoder instance with descriptors x, proto tag 1, and y, tag 2, built once
 * in the static initializer.
 */
package com.google.mlkit.zzmediapipe;

public final class PointEncoder implements yf.e_2 {
  public static final PointEncoder instance = new PointEncoder();
  public static final yf.d_2 xDescriptor;
  public static final yf.d_2 yDescriptor;

  static {
    yf.d_2.b_2 xBuilder = yf.d_2.a("x");
    ProtoFieldConfigBuilder xProtoConfig = new ProtoFieldConfigBuilder();
    xProtoConfig.tag(1);
    xDescriptor = xBuilder.b(xProtoConfig.build()).a();
    yf.d_2.b_2 yBuilder = yf.d_2.a("y");
    ProtoFieldConfigBuilder yProtoConfig = new ProtoFieldConfigBuilder();
    yProtoConfig.tag(2);
    yDescriptor = yBuilder.b(yProtoConfig.build()).a();
  }

  @Override
  public final void a(Object obj, Object obj2) {
    android.support.v4.media.a_2.a(obj);
    // The context argument must be a yf.f_2, or the cast throws ClassCastException.
    yf.f_2 objectEncoderContext = (yf.f_2) obj2;
    throw null;
  }
}

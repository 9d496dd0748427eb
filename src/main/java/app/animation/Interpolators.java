/*
 * Supplies stateless easing curves as shared constants, each mapping animation progress t,
 * normally 0 to 1, to an eased fraction that Android animators accept as a TimeInterpolator. The
 * in-and-out variants double t and apply an in-shaped curve scaled by 0.5 to the first half. They
 * apply a shifted, mirrored out curve to the second half, so both halves meet at 0.5. Back and
 * elastic curves return values below 0 or above 1 inside the range, and the bounce variants reuse
 * BOUNCE_OUT.
 */
package app.animation;

import android.animation.TimeInterpolator;

public abstract class Interpolators {
  /**
   * Redeclares TimeInterpolator's single method so the constants and PhaseAnimator can require
   * this narrower type instead of any TimeInterpolator.
   */
  public interface EasingInterpolator extends TimeInterpolator{
    @Override
    float getInterpolation(float input);
  }

  /** Constant, linear interpolation. */
  public static final EasingInterpolator LINEAR = new EasingInterpolator() {
    @Override public float getInterpolation(float input) {
      return input;
    }
  };

  /** Quadratic, in. */
  public static final EasingInterpolator QUAD_IN = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      return t * t;
    }
  };

  /** Quadratic, out. */
  public static final EasingInterpolator QUAD_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // Expands to 2t - t²: t = 0.5 gives 0.75, and the slope 2 - 2t falls to zero at t = 1.
      return -t * (t - 2);
    }
  };

  /** Quadratic, in and out. */
  public static final EasingInterpolator QUAD_IN_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // Example: input 0.5 doubles to 1, skips the first branch and drops to 0, giving -0.5 × (0 -
      // 1) = 0.5. Input 1 becomes 1 after the decrement, giving -0.5 × (-1 - 1) = 1.
      t *= 2f;
      if (t < 1) return 0.5f * t * t;
      t--;
      return -0.5f * ((t) * (t - 2f) - 1f);
    }
  };

  /** Cubic, in. */
  public static final EasingInterpolator CUBIC_IN = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      return (float) Math.pow(t, 3f);
    }
  };

  /** Cubic, out. */
  public static final EasingInterpolator CUBIC_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // Relies on Math.pow keeping the sign of a negative base under an integral exponent, so t =
      // 0 gives -1 + 1 = 0.
      return (float) Math.pow(t - 1, 3f) + 1;
    }
  };

  /** Cubic, in and out. */
  public static final EasingInterpolator CUBIC_IN_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      t *= 2f;
      if (t < 1) return 0.5f * (float) Math.pow(t, 3f);
      return 0.5f * ((float) Math.pow(t - 2, 3f) + 2f);
    }
  };

  /** Quartic, in. */
  public static final EasingInterpolator QUART_IN = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      return (float) Math.pow(t, 4f);
    }
  };

  /** Quartic, out. */
  public static final EasingInterpolator QUART_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      return -((float) Math.pow(t - 1, 4f) - 1);
    }
  };

  /** Quartic, in and out. */
  public static final EasingInterpolator QUART_IN_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      t *= 2f;
      if (t < 1) return 0.5f * (float) Math.pow(t, 4f);
      return -0.5f * ((float) Math.pow(t - 2f, 4f) - 2f);
    }
  };

  public static final EasingInterpolator SINE_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      return (float) Math.sin(t * (Math.PI / 2f));
    }
  };

  public static final EasingInterpolator SINE_IN = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      return -(float) Math.cos(t * (Math.PI / 2f)) + 1f;
    }
  };

  /** Sinusoidal, in and out. */
  public static final EasingInterpolator SINE_IN_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      return -0.5f * ((float) Math.cos(Math.PI * t) - 1f);
    }
  };

  /** Exponential, in. */
  public static final EasingInterpolator EXPO_IN = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // Without the t == 0 case the formula would start at 2^-10, about 0.00098, instead of 0.
      return t == 0 ? 0 : (float) Math.pow(2, 10f * (t - 1f));
    }
  };

  /** Exponential, out. */
  public static final EasingInterpolator EXPO_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // Likewise 1 - 2^-10 is about 0.99902, so t == 1 is pinned to exactly 1.
      return t == 1f ? 1f : -(float) Math.pow(2, -10f * t) + 1f;
    }
  };

  /** Exponential, in and out. */
  public static final EasingInterpolator EXPO_IN_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // Endpoints are pinned before doubling because of the same 2^-10 offset. Input 0.5 (t = 1)
      // gives 0.5 × (-1 + 2) = 0.5 from the second branch.
      if (t == 0) return 0f;
      if (t == 1) return 1f;
      t *= 2f;
      if (t < 1) return 0.5f * (float) Math.pow(2, 10f * (t - 1f));
      return 0.5f * (-(float) Math.pow(2, -10f * (t - 1f)) + 2f);
    }
  };

  /** Circular, in. */
  public static final EasingInterpolator CIRC_IN = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // Equals 1 - sqrt(1 - t²). For |t| > 1 the argument is negative and Math.sqrt returns NaN.
      return -((float) Math.sqrt(1 - t * t) - 1);
    }
  };

  /** Circular, out. */
  public static final EasingInterpolator CIRC_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      return (float) Math.sqrt(1 - (t - 1) * (t - 1));
    }
  };

  /** Circular, in and out. */
  public static final EasingInterpolator CIRC_IN_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      t *= 2f;
      if (t < 1) return -0.5f * ((float) Math.sqrt(1 - t * t) - 1);
      t -= 2;
      return 0.5f * ((float) Math.sqrt(1 - t * t) + 1);
    }
  };

  /** Elastic, in. */
  public static final EasingInterpolator ELASTIC_IN = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      if (t == 0) return 0f;
      if (t == 1) return 1f;
      float tau = 2f * (float) Math.PI;
      float p = 0.3f; // Period.
      // s works out to 0.047746483 × π/2 = 0.075, a quarter of the period. At t = 1 the sine
      // argument is then -π/2 and the formula reaches exactly 1.
      float s = 0.047746483f * (float) Math.asin(1.0d); // p / tau
      // t -= 1 runs inside the pow argument, which Java evaluates before the sine factor, so the
      // sine also sees the shifted t.
      return -((float) Math.pow(2, 10 * (t -= 1f)) * (float) Math.sin((t - s) * tau / p));
    }
  };

  /** Elastic, out. */
  public static final EasingInterpolator ELASTIC_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      if (t == 0) return 0f;
      if (t == 1) return 1f;
      float tau = 2 * (float) Math.PI;
      float p = 0.3f; // Period.
      float s = 0.047746483f * (float) Math.asin(1.0d); // p / tau
      return (float) Math.pow(2, -10f * t) * (float) Math.sin((t - s) * tau / p) + 1f;
    }
  };

  /** Elastic, in and out. */
  public static final EasingInterpolator ELASTIC_IN_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      if (t == 0) return 0f;
      t *= 2f;
      if (t == 2f) return 1f;
      // Period 0.45: s = period / tau, 2.2222223 = 1 / period.
      float s = (float) Math.asin(1.0d) * 0.07161972f;
      // s works out to 0.1125, a quarter of 0.45. In both branches the t -= 1 inside pow is also
      // seen by the sine, moving the halves onto -1 to 0 and 0 to 1.
      if (t < 1) {
        return -0.5f * ((float) Math.pow(2, 10f * (t -= 1f)) * (float) Math.sin((t * 1f - s) * 6.2831855f * 2.2222223f));
      }
      return (float) Math.pow(2, -10f * (t -= 1f)) * 0.5f * (float) Math.sin((t * 1f - s) * 6.2831855f * 2.2222223f) + 1f;
    }
  };

  /** Overshooting cubic, in. */
  public static final EasingInterpolator BACK_IN = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // Equals 2.70158t³ - 1.70158t², which dips below zero first. t = 0.5 gives 0.25 × (1.35079 -
      // 1.70158) ≈ -0.088, while t = 1 gives 1.
      return (t) * t * ((2.70158f) * t - 1.70158f);
    }
  };

  /** Overshooting cubic, out. */
  public static final EasingInterpolator BACK_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // The assignment is the leftmost operand, so every factor uses t - 1. t = 0 gives 1 ×
      // (-2.70158 + 1.70158) + 1 = 0.
      return ((t -= 1f) * t * (2.70158f * t + 1.70158f) + 1f);
    }
  };

  /** Overshooting cubic, in and out. */
  public static final EasingInterpolator BACK_IN_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // Works on the copy t2. Input 1 shifts to t2 = 0 and gives 0.5 × (0 + 2) = 1.
      float t2 = t * 2f;
      if (t2 < 1) return 0.5f * (t2 * t2 * (3.5949094f * t2 - 2.5949094f));
      t2 -= 2f;
      return 0.5f * (t2 * t2 * (3.5949094f * t2 + 2.5949094f) + 2);
    }
  };

  /** Exponentially decaying parabolic (bounce), in. */
  public static final EasingInterpolator BOUNCE_IN = new EasingInterpolator() {
    @Override public float getInterpolation(float input) {
      // Mirrors BOUNCE_OUT in both time and value. The forward reference is legal because this
      // body runs only when called, after class initialisation has set BOUNCE_OUT.
      return 1.0f - BOUNCE_OUT.getInterpolation(1.0f - input);
    }
  };

  /** Exponentially decaying parabolic (bounce), out. */
  public static final EasingInterpolator BOUNCE_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // 7.5625 is 2.75², so the first parabola reaches exactly 1 at t = 1/2.75 ≈ 0.364. Each later
      // branch recentres the same parabola on its segment and lifts it to 0.75, 0.9375 and
      // 0.984375 for smaller rebounds. Example: t = 0.2 gives 7.5625 × 0.04 = 0.3025.
      if (t < (1f / 2.75f)) {
        return (7.5625f * t * t);
      } else if (t < (2f / 2.75f)) {
        return (7.5625f * (t -= (1.5f / 2.75f)) * t + .75f);
      } else if (t < (2.5f / 2.75f)) {
        return (7.5625f * (t -= (2.25f / 2.75f)) * t + .9375f);
      } else {
        return (7.5625f * (t -= (2.625f / 2.75f)) * t + .984375f);
      }
    }
  };

  /** Exponentially decaying parabolic (bounce), in and out. */
  public static final EasingInterpolator BOUNCE_IN_OUT = new EasingInterpolator() {
    @Override public float getInterpolation(float t) {
      // Each half squeezes a whole bounce curve into half the time and half the range. Input 0.25
      // evaluates BOUNCE_IN at 0.5 and then halves the result.
      if (t < 0.5) return BOUNCE_IN.getInterpolation(t * 2f) * .5f;
      return BOUNCE_OUT.getInterpolation(t * 2f - 1f) * .5f + 0.5f;
    }
  };


}

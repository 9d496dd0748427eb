/*
 * Animates its own phaseX field from 0 to 1 through a private Property, so an ObjectAnimator
 * writes the field directly on every frame. The listener given at construction is attached to each
 * animator that animate starts, letting the caller redraw using getPhaseX. phaseY starts at 1 and
 * is only read here.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;

/**
 * Drives an animation phase value from 0 to 1 with an {@link ObjectAnimator}.
 */
public class PhaseAnimator {
  /**
   * A typed Property lets ObjectAnimator get and set phaseX directly; the string is just the
   * property's name.
   */
  private static final Property<PhaseAnimator, Float> PHASE_X =
      new Property<PhaseAnimator, Float>(Float.class, "phaseX") {
        @Override
        public Float get(PhaseAnimator object) {
          return object.phaseX;
        }

        @Override
        public void set(PhaseAnimator object, Float value) {
          object.phaseX = value;
        }
      };

  public float phaseX = 1;
  public float phaseY = 1;
  public ValueAnimator.AnimatorUpdateListener updateListener;

  public PhaseAnimator(ValueAnimator.AnimatorUpdateListener listener) {
    this.updateListener = listener;
  }

  /**
   * Begins a phase animation with a linear interpolation
   * @param duration in milliseconds
   */
  public void animateLinear(int duration) {
    animate(duration, Interpolators.LINEAR);
  }

  public void animate(int duration, Interpolators.EasingInterpolator interpolator) {
    ObjectAnimator animator = createAnimator(duration, interpolator);
    animator.addUpdateListener(updateListener);
    animator.start();
  }

  public float getPhaseY() {
    return this.phaseY;
  }

  public float getPhaseX() {
    return this.phaseX;
  }

  /**
   * Returns an unstarted animator without the update listener, which animate attaches.
   */
  public final ObjectAnimator createAnimator(int duration, Interpolators.EasingInterpolator interpolator) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(this, PHASE_X, 0f, 1f);
    animator.setInterpolator(interpolator);
    animator.setDuration(duration);
    return animator;
  }

}

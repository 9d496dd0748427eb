package app.animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InterpolatorsTest {

    @Test
    public void theSineInCurveStartsSlowlyAndTheSineOutCurveEndsSlowly() {
        // halfway, an ease-in has covered less than half of the way and an ease-out more
        assertEquals(1 - Math.cos(Math.PI / 4), Interpolators.SINE_IN.getInterpolation(0.5f), 1e-6);
        assertEquals(Math.sin(Math.PI / 4), Interpolators.SINE_OUT.getInterpolation(0.5f), 1e-6);
    }
}

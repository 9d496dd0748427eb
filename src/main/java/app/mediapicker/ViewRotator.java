/*
 * Rotates a view through objects from the qb package. The static animator is created once and
 * supplies a fresh object on each animateRotation call. That object receives springConfig, startX
 * and endX, plus a listener whose a callback writes c() into view.setRotation; the other three
 * callbacks do nothing.
 */
package app.mediapicker;

import android.view.View;

import qb.e_2;
import qb.f_2;
import qb.h_2;
import qb.j_2;

public class ViewRotator {
    public f_2 springConfig;
    public View view;

    public static ViewRotator instance;
    public static j_2 animator;

    public ViewRotator(View view) {
        this.view = view;
        springConfig = f_2.a(8.0, 2.0);
    }

    public static synchronized ViewRotator getInstance(View view) {
        // Each call builds a new instance for the given view and replaces the static one; only
        // animator persists across calls.
        instance = new ViewRotator(view);
        if (animator == null) {
            animator = j_2.g();
        }
        return instance;
    }

    public double lastX = -1;
    public double lastY = -1;

    public ViewRotator animateRotation(float startX, float endX) {
        e_2 spring = animator.c();
        spring.n(springConfig);
        spring.k(startX);
        spring.m(endX);

        spring.a(new h_2() {
            @Override
            public void a(e_2 spring) {
                view.setRotation((float) spring.c());
            }

            @Override
            public void b(e_2 spring) {
            }

            @Override
            public void c(e_2 spring) {
            }

            @Override
            public void d(e_2 spring) {
            }
        });
        return this;
    }
}

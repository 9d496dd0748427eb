/*
 * Rotates a view by handing start and end values to an object obtained from a shared static
 * animator, then copying that object's current value into the view's rotation on each a callback.
 */
package camera;

import android.view.View;

import qb.h_2;
import qb.j_2;

public class ViewRotator {
    public static j_2 animator;
    public static ViewRotator instance;
    public qb.f_2 ratio = qb.f_2.a(8, 2);
    public View view;
    public double startRotation = -1, endRotation = -1;

    public ViewRotator(View view) {
        this.view = view;
    }

    /**
     * Builds a new rotator on every call and overwrites the static instance; the animator is
     * created once, on the first call, and shared afterwards.
     */
    public synchronized static ViewRotator getInstance(View view) {
        instance = new ViewRotator(view);
        if (animator == null) {
            animator = j_2.g();
        }

        return instance;
    }


    public ViewRotator rotate(float start, float end) {
        qb.e_2 e = animator.c();
        e.n(ratio);
        e.k(start);
        e.m(end);
        e.a(new h_2() {
            @Override
            public void d(qb.e_2 e) {

            }

            @Override
            public void c(qb.e_2 e) {

            }

            @Override
            public void a(qb.e_2 animator) {
                view.setRotation((float) animator.c());
            }

            @Override
            public void b(qb.e_2 e) {

            }
        });
        return this;
    }
}

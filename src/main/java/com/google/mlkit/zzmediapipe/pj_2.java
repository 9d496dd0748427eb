/*
 * Lazily creates one shared oj_2 on first use and hands each configuration to its b method,
 * casting the result to ej_2; both entry points lock on the class.
 */
package com.google.mlkit.zzmediapipe;

public abstract class pj_2 {
    public static oj_2 a;

    public static synchronized ej_2 a(xi_2 config) {
        if (a == null) {
            a = new oj_2(null);
        }
        return (ej_2) a.b(config);
    }

    public static synchronized ej_2 b(String moduleId) {
        return a(xi_2.d(moduleId).c());
    }

}

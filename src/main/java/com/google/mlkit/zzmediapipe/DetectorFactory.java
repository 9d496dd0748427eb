/*
 * Builds a DetectorImpl for each DetectorConfig key. It uses the context and the og.l_2 component
 * from og.i_2.c(), plus a LocalModelSource made from the application context and the config.
 */
package com.google.mlkit.zzmediapipe;

import android.content.Context;

public final class DetectorFactory extends og.e_2 {
    public DetectorFactory(AbstractComponentConfig componentConfig) {
    }

    @Override
    public final Object a(Object key) {
        // The key must be a DetectorConfig, or the cast throws ClassCastException.
        DetectorConfig config = (DetectorConfig) key;
        // Reading the field triggers DetectorImpl's static initialization.
        Object lock = DetectorImpl.lock;
        og.i_2 context = og.i_2.c();
        Context applicationContext = og.i_2.c().b();
        LocalModelSource modelSource = new LocalModelSource(applicationContext, config);
        String name = config.getName();
        Context instanceContext = context.b();
        og.l_2 component = (og.l_2) context.a(og.l_2.class);
        return new DetectorImpl(instanceContext, component, modelSource, name);
    }
}

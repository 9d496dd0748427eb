package com.dalderen.app.ui;

import android.support.v4.media.a_2;

import picker.PickerCallback;

/**
 * Passes the argument to a_2 and returns the factory's result for a null input.
 */
public final class InvokeAdapter implements PickerCallback {

    @Override
    public final Object invoke(Object p1) {
        a_2.a(p1);
        return CallbackResults$Factory.create(null);
    }
}

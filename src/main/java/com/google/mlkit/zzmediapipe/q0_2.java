/*
 * Presents the keys of map c as a set: a key is contained when c maps it to a non-null value, size
 * is the map's size, and iteration and array copying delegate to the backing collection d.
 */
package com.google.mlkit.zzmediapipe;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class q0_2 extends a0_2 {

    public final transient z_2 c;
    public final transient w_2 d;

    public q0_2(z_2 map, w_2 backingCollection) {
        this.c = map;
        this.d = backingCollection;
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        return c.get(o) != null;
    }

    @Override
    public final Iterator iterator() {
        return d.listIterator(0);
    }

    @Override
    public final int size() {
        return c.size();
    }

    @Override
    public final int zza(Object[] dst, int offset) {
        return d.zza(dst, offset);
    }

    @Override
    public final w0_2 zzd_2() {
        return d.listIterator(0);
    }

}

/*
 * Serves as an entry-set view over the map c: membership is answered by looking the entry's key up
 * in that map, while size comes from the entry count e stored at construction. Iteration, array
 * copying and zzd_2 all go through zzf().listIterator(0), and zzg wraps this set in an o0_2.
 */
package com.google.mlkit.zzmediapipe;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class p0_2 extends a0_2 {

    public final transient z_2 c;
    public final transient Object[] d;
    public final transient int e;

    public p0_2(z_2 map, Object[] entries, int cursor, int entryCount) {
        this.c = map;
        this.d = entries;
        this.e = entryCount;
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null value never matches, so an entry with a null value is reported absent even if
            // the map would return null for its key.
            return value != null && value.equals(c.get(key));
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return zzf().listIterator(0);
    }

    @Override
    public final int zza(Object[] dst, int offset) {
        return zzf().zza(dst, offset);
    }

    @Override
    public final w0_2 zzd_2() {
        return zzf().listIterator(0);
    }

    @Override
    public final w_2 zzg() {
        return new o0_2(this);
    }

    public static int zzh(p0_2 entrySet) {
        return entrySet.e;
    }

    public static Object[] zzi(p0_2 entrySet) {
        return entrySet.d;
    }

    @Override
    public final int size() {
        return e;
    }

}

/*
 * Abstract q_2 subclass carrying a four-slot Object array, a zero-initialized int b and a flag c.
 */
package com.google.mlkit.zzmediapipe;

public abstract class p_2 extends q_2 {
    public Object[] a = new Object[4];
    public boolean c;
    public int b = 0;

    public p_2(int i) {}
}

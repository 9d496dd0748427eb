/*
 * Holds four values copied once from an nf_2 builder through its static accessors; every field is
 * final, so none can be reassigned after construction.
 */
package com.google.mlkit.zzmediapipe;

public final class pf_2 {
    public final Integer d;
    public final uf_2 b;
    public final xc_2 c;
    public final dd_2 a;

    /**
     * Getter names differ from field names: b() returns a, c() returns b, a() returns c and d()
     * returns d.
     */
    public final dd_2 b() {
        return this.a;
    }

    public final uf_2 c() {
        return this.b;
    }

    public final xc_2 a() {
        return this.c;
    }

    public final Integer d() {
        return this.d;
    }

    public pf_2(nf_2 builder, of_2 ignored) {
        this.a = nf_2.b(builder);
        this.b = nf_2.h(builder);
        this.c = nf_2.a(builder);
        this.d = nf_2.i(builder);
    }
}

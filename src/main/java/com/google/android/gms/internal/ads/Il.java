/*
 * Implements H9 by wrapping each callback's data in a new object passed to e.u1. The constructor
 * copies the l, j and k values out of the at source into f, g and h.
 */
package com.google.android.gms.internal.ads;

public final class Il implements H9 {
    public final String g;
    public final Kc f;
    public final yi e;
    public final String h;

    public Il(yi e, at source) {
        this.e = e;
        this.f = source.l;
        this.g = source.j;
        this.h = source.k;
    }

    @Override
    public final void P(Kc kc) {
        // The stored f wins, and kc is used only when f is null; with neither, count defaults to
        // 1.
        Kc chosen = this.f != null ? this.f : kc;

        String text = chosen != null ? chosen.e : "";
        int count = chosen != null ? chosen.f : 1;

        Bc bc = new Bc(text, count);
        e.u1(new tt(bc, this.g, this.h, 12, false));
    }

    @Override
    public final void l() {
        e.u1(new xi(2));
    }

    @Override
    public final void s() {
        e.u1(new xi(3));
    }
}

package com.google.android.gms.internal.ads;

import filter.ImageFilter;
import render.FilterRenderer;

/** Type 14: on the GL thread, FilterRenderer a switches to ImageFilter b. The flag is not used by 14. */
public final class yy implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public yy(Object a, Object b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (c) {
            case 14:
                ((FilterRenderer) a).setFilter((ImageFilter) b);
                return;
        }
    }
}

/*
 * Groups an Executor with three other dependencies in public final fields, each set once by the
 * constructor.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ll {
    public final Fg b;
    public final Executor a;
    public final qg d;
    public final zj c;

    public ll(
            Executor a,
            Fg b,
            zj c,
            qg d
    ) {
        this.a = a;
        this.c = c;
        this.b = b;
        this.d = d;
    }
}

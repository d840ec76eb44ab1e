// Stand-in for an ads SDK internal mediation listener; f is the remote callback (a Pa).
package com.google.android.gms.internal.ads;

public final class tt implements D1.j_2 {
    public Object f;

    public tt(Object f, String g, String h, int type, boolean z) {
        this.f = f;
    }
}

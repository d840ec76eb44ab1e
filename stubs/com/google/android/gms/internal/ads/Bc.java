// Stand-in for an ads SDK internal reward value (text and count).
package com.google.android.gms.internal.ads;

public final class Bc {
    public final String e;
    public final int f;

    public Bc(String e, int f) {
        this.e = e;
        this.f = f;
    }
}

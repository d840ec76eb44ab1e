// Stand-in for the ads SDK's show error.
package com.google.android.gms.internal.ads;

public final class Zb {
    public final String e;

    public Zb(String e) {
        this.e = e;
    }
}

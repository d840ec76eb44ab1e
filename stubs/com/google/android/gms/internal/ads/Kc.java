// Stand-in for an ads SDK internal reward item (text and count).
package com.google.android.gms.internal.ads;

public final class Kc {
    public String e;
    public int f;
}

// Stand-in for an ads SDK internal ad source (reward item and two strings).
package com.google.android.gms.internal.ads;

public final class at {
    public Kc l;
    public String j;
    public String k;
}

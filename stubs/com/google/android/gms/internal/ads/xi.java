// Stand-in for an ads SDK internal event of one type.
package com.google.android.gms.internal.ads;

public final class xi {
    public final int type;

    public xi(int type) {
        this.type = type;
    }
}

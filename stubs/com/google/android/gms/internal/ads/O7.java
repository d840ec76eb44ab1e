// Stand-in for an ads SDK internal flag holding a value.
package com.google.android.gms.internal.ads;

public final class O7 {
    public static final O7 d = new O7("");
    public final Object value;

    public O7(Object value) {
        this.value = value;
    }

    public Object t() {
        return value;
    }
}

// Stand-in for an ads SDK internal ad event interface.
package com.google.android.gms.internal.ads;

public interface H9 {
    void P(Kc kc);

    void l();

    void s();
}

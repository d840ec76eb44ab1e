// Stand-in for an ads SDK internal event sink.
package com.google.android.gms.internal.ads;

public interface yi {
    void u1(Object event);
}

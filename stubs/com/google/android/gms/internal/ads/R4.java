// Stand-in for an ads SDK internal signal-processing exception.
package com.google.android.gms.internal.ads;

public final class R4 extends Exception {
}

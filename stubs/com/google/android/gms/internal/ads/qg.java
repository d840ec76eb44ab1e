// Stand-in for an ads SDK internal component type.
package com.google.android.gms.internal.ads;

public final class qg {
}

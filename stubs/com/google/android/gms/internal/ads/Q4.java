// Stand-in for an ads SDK internal holder of ad signals.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public final class Q4 {
    public Source b;

    public interface Source {
        String e(Context context);
    }

    public static Uri d(Uri uri, String signals) throws R4 {
        return uri;
    }
}

// Stand-in for the ads SDK's app-open ad: load delivers one on a later main-looper turn, no network.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adapi.AdRequestSpec;
import adbase.Interstitial;
import adbase.LoadCallback;

public final class Z5 {
    // b.e holds the FullScreenCallback.
    public final Interstitial b = new Interstitial();

    public static void a(Context context, String adUnitId, AdRequestSpec request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Z5()));
    }

    public void b(Activity activity) {
        b.show(activity);
    }
}

// Stand-in for the ads SDK's MobileAds start-up call (no network).
package com.google.android.gms.ads;

import android.content.Context;

import events.AdEventListener;

public final class MobileAds {
    public static void a(Context context, AdEventListener listener) {
        listener.onInitialized();
    }
}

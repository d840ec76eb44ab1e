/*
 * Keeps at most one app open ad, loads it, and shows it while it is fresh. loadAd skips the
 * request while a load is running or a fresh ad is held, and AppOpenLoadCallback stores the
 * result. showAdIfAvailable either shows the ad with an AppOpenShowCallback attached, or tells the
 * caller at once that the flow is over and starts a new load. The public fields are state shared
 * with both callback classes, which reset them.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.Z5;
import com.daldelix.selfiewithntr.MyApplication;

import java.util.Date;

import adapi.AdRequestSpec;
import request.ConfigBuilder;

public final class AppOpenAdManager {

    public final MyApplication application;


    public Z5 appOpenAd;

    public boolean isLoading;

    public boolean isShowingAd;

    /**
     * Milliseconds since the epoch when the current ad arrived; isFresh measures from here.
     */
    public long loadTime;


    public AppOpenAdManager(MyApplication myApplication) {
        this.application = myApplication;
        appOpenAd = null;
        isLoading = false;
        isShowingAd = false;
        loadTime = 0L;
    }

    private boolean hasAd() {
        return this.appOpenAd != null;
    }

    public final void loadAd(Context context) {

        // A stale ad does not block a new load; the load callback replaces it when the new ad
        // arrives.
        if (isLoading || (hasAd() && isFresh())) {

            return;
        }
        // Set before the request so a second call during the load returns early; the load callback
        // clears it on success and on failure.
        isLoading = true;

        String AD_UNIT_ID = this.application.getString(2131755038);

        AdRequestSpec adRequest = new AdRequestSpec(new ConfigBuilder(18));

        Z5.a(context, AD_UNIT_ID, adRequest,
                new AppOpenLoadCallback(this));
    }

    // A loaded ad is usable for four hours.
    private boolean isFresh() {
        // Example: an ad loaded at time T is still fresh at T+14,399,999 ms and stale at
        // T+14,400,000.
        return new Date().getTime() - this.loadTime < 14400000;
    }

    public final void showAdIfAvailable(Activity activity,
                                              AdFinishedCallback callback) {

        if (this.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }

        // When nothing is ready the caller is not kept waiting: onAdFinished runs first, then a
        // load starts for a later request.
        if (!isFresh() || !hasAd()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            callback.onAdFinished();
            loadAd(activity);
            return;
        }

        Log.d("AppOpenAdManager", "Will show ad.");
        Z5 ad = this.appOpenAd;
        AppOpenShowCallback callback2 = new AppOpenShowCallback(this, callback, activity);

        // The show callback is attached before the ad is shown, so dismissal or failure can reset
        // the state and notify the caller.
        ad.b.e = callback2;
        this.isShowingAd = true;
        ad.b(activity);

    }
}

/*
 * Receives the result of the load started by AppOpenAdManager.loadAd and writes it back into that
 * manager's public fields.
 */
package app.splash;

import android.util.Log;

import com.google.android.gms.internal.ads.Z5;

import java.util.Date;

import adapi.LoadFailure;
import adbase.LoadCallback;

public final class AppOpenLoadCallback extends LoadCallback {


    public final AppOpenAdManager manager;


    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure loadAdError) {
        // Clearing isLoading lets the next loadAd call try again; appOpenAd keeps whatever it held
        // before.
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.message);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        AppOpenAdManager manager = this.manager;
        manager.appOpenAd = (Z5) ad;
        manager.isLoading = false;
        // This time stamp starts the four-hour freshness window.
        manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}

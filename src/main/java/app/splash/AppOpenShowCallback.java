/*
 * Tracks one showing of the app open ad. On dismissal or a failed show it does four things in
 * order: it drops the used ad, clears isShowingAd, tells the waiting caller the flow is over, and
 * loads the next ad with the same activity.
 */
package app.splash;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.Zb;

import adapi.FullScreenCallback;

public final class AppOpenShowCallback extends FullScreenCallback {


    public final AppOpenAdManager manager;

    public final AdFinishedCallback callback;

    public final Activity activity;


    public AppOpenShowCallback(AppOpenAdManager appOpenAdManager, AdFinishedCallback adFinishedCallback, Activity activity) {
        this.manager = appOpenAdManager;
        this.callback = adFinishedCallback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        AppOpenAdManager manager = this.manager;
        // Dropping the ad means showAdIfAvailable cannot show it twice and will load a new one.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.callback.onAdFinished();


        // The next load starts only after the caller has been notified.
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShow(Zb error) {
        AppOpenAdManager manager = this.manager;

        manager.appOpenAd = null;
        manager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.e);
        this.callback.onAdFinished();

        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowed() {
        // Nothing changes here; the state is reset only on dismissal or failure.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}

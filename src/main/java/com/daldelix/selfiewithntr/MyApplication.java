/*
 * Process-wide setup for ads and foreground tracking. onCreate registers this for activity
 * callbacks, logs the SDK version, initialises MobileAds and registers this with
 * ProcessLifecycleOwner. It creates appOpenAdManager last. onActivityStarted remembers the current
 * activity, and on each process ON_START onMoveToForeground passes it to
 * appOpenAdManager.showAdIfAvailable.
 */
package com.daldelix.selfiewithntr;

import ads.ForegroundAdLoader;

import app.splash.AppOpenAdManager;
import app.splash.NoOpCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import adsdk.AdVersion;

import adclient.AdSdkInitializer;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        StringBuilder builder = new StringBuilder("Google Mobile Ads SDK Version: ");
        AdSdkInitializer.getInstance();
        // Splitting on dots must give exactly three numeric parts, or the version falls back to
        // 0,0,0. Here the three parts yield an AdVersion built from 23, 3 and 0, appended to the
        // log through its toString.
        String[] parts = TextUtils.split("23.3.0", "\\.");
        AdVersion version;
        if (parts.length != 3) {
            version = new AdVersion(0, 0, 0);
        } else {
            try {
                version = new AdVersion(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                version = new AdVersion(0, 0, 0);
            }
        }
        Log.d("MyApplication", builder.append(version).toString());

        MobileAds.a(this, new NoOpCallback());
        // Process start events reach onMoveToForeground through MyApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager(this);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // The activity passed is whichever one onActivityStarted last stored.
        appOpenAdManager.showAdIfAvailable(currentActivity, new ForegroundAdLoader());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only track the started activity while no ad is showing, so the ad's own activity is never stored.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}
}

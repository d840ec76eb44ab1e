/*
 * Counts down the splash screen's duration, then either opens FrontScreen directly or asks the
 * app's open-ad manager to show an ad, passing it a callback built around this timer.
 */
package app.splash;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;

import tasks.IntRunnable;

import com.daldelix.selfiewithntr.FrontScreen;
import com.daldelix.selfiewithntr.MyApplication;
import com.daldelix.selfiewithntr.splash;

public final class SplashTimer extends CountDownTimer {
    public final splash activity;

    public SplashTimer(splash activity, long duration) {
        // Ticks every second, but onTick does nothing; only the end of the countdown matters.
        super(duration, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Application application = activity.getApplication();
        // Without MyApplication there is no ad manager, so FrontScreen starts at once.
        if (!(application instanceof MyApplication)) {
            activity.startActivity(new Intent(activity, FrontScreen.class));
            return;
        }
        MyApplication myApplication = (MyApplication) application;
        IntRunnable callback = new IntRunnable(this, 13);
        myApplication.appOpenAdManager.showAdIfAvailable(activity, callback);
        // The splash activity is finished right after the ad request returns.
        activity.finish();
    }
}

package tasks;

import android.content.Intent;

import app.splash.AdFinishedCallback;
import app.splash.SplashTimer;

import com.daldelix.selfiewithntr.FrontScreen;

/**
 * Continues once the app-open ad flow is over. Type 13: the SplashTimer's activity opens
 * FrontScreen.
 */
public final class IntRunnable implements AdFinishedCallback {

    public final int type;
    public final Object target;

    public IntRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdFinished() {
        SplashTimer timer = (SplashTimer) target;
        timer.activity.startActivity(new Intent(timer.activity, FrontScreen.class));
    }
}

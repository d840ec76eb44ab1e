package ads;

import app.splash.AdFinishedCallback;

/** The foreground ad needs no follow-up: whatever was showing carries on. */
public final class ForegroundAdLoader implements AdFinishedCallback {
    @Override
    public final void onAdFinished() {
    }
}

package app.splash;

// Notified once the app open ad flow is over, whether or not an ad was shown.
public interface AdFinishedCallback {
    /**
     * Not called when showAdIfAvailable returns because an ad is already showing.
     */
    void onAdFinished();
}

// Stand-in for the ads SDK's full-screen content callback.
package adapi;

import com.google.android.gms.internal.ads.Zb;

public abstract class FullScreenCallback {
    public void onAdDismissed() {}

    public void onAdFailedToShow(Zb error) {}

    public void onAdShowed() {}
}

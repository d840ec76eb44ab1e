// Stand-in for the ads SDK's interstitial ad: loads and shows on later main-looper turns, no network.
package adbase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adapi.AdRequestSpec;
import adapi.FullScreenCallback;

public class Interstitial {
    public FullScreenCallback e;

    public static void load(Context context, String adUnitId, AdRequestSpec request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Interstitial()));
    }

    public void setCallback(FullScreenCallback callback) {
        e = callback;
    }

    // Shown, then dismissed; the caller sets the callback right after this returns.
    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> e.onAdShowed());
        handler.post(() -> e.onAdDismissed());
    }
}

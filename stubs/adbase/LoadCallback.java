// Stand-in for the ads SDK's ad load callback.
package adbase;

import adapi.LoadFailure;

public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(LoadFailure error) {}
}

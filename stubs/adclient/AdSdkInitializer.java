// Stand-in for the ads SDK's client singleton.
package adclient;

public final class AdSdkInitializer {
    public static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }
}

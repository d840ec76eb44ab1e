/*
 * Robolectric tests of the app's start. They check that splash hands off to FrontScreen on its
 * 7-second timer, that a loaded app-open ad is shown only once at a time and then reloaded, and
 * that saving a crop waits for the interstitial before it opens Edit. Static ad and bitmap holders
 * are reset before each test.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import app.splash.AppOpenAdManager;
import app.splash.AppOpenShowCallback;

import shared.AdsAndParcels;
import com.daldelix.selfiewithntr.Edit;
import com.daldelix.selfiewithntr.FrontScreen;
import com.daldelix.selfiewithntr.Image_Crop;
import com.daldelix.selfiewithntr.MyApplication;
import com.daldelix.selfiewithntr.splash;
import com.google.android.gms.internal.ads.Z5;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import adbase.Interstitial;
import shared.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Set only by tests that start splash through a controller, so stop can pause and stop it.
     */
    ActivityController<splash> started;

    @Before
    public void reset() {
        // Clears static state so a load from an earlier test cannot satisfy a later assertion.
        AdsAndParcels.interstitial = null;
        BitmapHolder.bitmap = null;
    }

    // The process lifecycle is a JVM-wide singleton: bring it back to CREATED for later tests.
    @After
    public void stop() {
        if (started != null) {
            started.pause().stop();
            // Runs what pause and stop posted to the main looper.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /**
     * Runs the tasks already due on the main looper without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String next(Activity activity) {
        // Throws NullPointerException when no activity was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensFrontScreenAfterSevenSecondsWithoutAd() {
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        // At 6.9 s nothing has started; another 0.2 s crosses the 7 s mark.
        ShadowLooper.idleMainLooper(6900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(FrontScreen.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
        assertNotNull(AdsAndParcels.interstitial);
    }

    @Test
    public void foregroundShowsLoadedAppOpenAdAndSplashHandsOverThroughOne() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppOpenAdManager manager = app.appOpenAdManager;
        // Loads an app-open ad before any activity exists, so splash's start finds one ready.
        manager.loadAd(app);
        idle();
        Z5 first = manager.appOpenAd;
        assertNotNull(first);

        Robolectric.setupContentProvider(InitializationProvider.class, "com.daldelix.selfiewithntr.androidx-startup");
        started = Robolectric.buildActivity(splash.class).setup();
        splash activity = started.get();
        // ON_START showed it (the controller idles the looper): dismissed, flag cleared, next loaded.
        assertTrue(first.b.e instanceof AppOpenShowCallback);
        assertFalse(manager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);

        int[] finished = {0};
        manager.showAdIfAvailable(activity, () -> finished[0]++);
        assertTrue(manager.isShowingAd);
        // This call comes while the first ad is showing, so its callback never runs: the total is
        // 1, where both callbacks would give 11.
        manager.showAdIfAvailable(activity, () -> finished[0] += 10);
        idle();
        assertEquals(1, finished[0]);
        assertFalse(manager.isShowingAd);
        Z5 third = manager.appOpenAd;
        assertNotNull(third);

        // Past the 7 s mark splash has opened FrontScreen, and the ad held after the second show
        // has been replaced.
        ShadowLooper.idleMainLooper(7100, TimeUnit.MILLISECONDS);
        assertEquals(FrontScreen.class.getName(), next(activity));
        assertNotSame(third, manager.appOpenAd);
    }

    @Test
    public void cropSaveWaitsForInterstitialDismissal() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapHolder.imageUri = Uri.fromFile(file);
        Image_Crop crop = Robolectric.buildActivity(Image_Crop.class).setup().get();
        AdsAndParcels.loadInterstitial(crop);
        // Polls up to 200 times every 10 ms, about 2 s, until both the interstitial and the
        // cropped image are ready on the main looper.
        for (int i = 0; i < 200 && (AdsAndParcels.interstitial == null || crop.cropImageView.getCroppedImage() == null); i++) {
            Thread.sleep(10);
            idle();
        }
        Interstitial shown = AdsAndParcels.interstitial;
        assertNotNull(shown);

        crop.saveButton.performClick();
        // With an interstitial loaded, save opens nothing at once; Edit starts only after the
        // looper runs.
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertFalse(crop.isFinishing());
        idle();
        assertEquals(Edit.class.getName(), next(crop));
        assertTrue(crop.isFinishing());
        // Edit gets the crop through BitmapHolder, and a fresh interstitial replaces the one
        // shown.
        assertNotNull(BitmapHolder.bitmap);
        assertNotNull(AdsAndParcels.interstitial);
        assertNotSame(shown, AdsAndParcels.interstitial);
    }
}

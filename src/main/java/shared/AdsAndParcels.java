package shared;

import android.app.Activity;
import android.os.Parcel;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import adapi.AdRequestSpec;
import adbase.Interstitial;
import adbase.LoadCallback;
import request.ConfigBuilder;

/**
 * The shared interstitial (null while none is loaded), banners, and the parcel writer: an
 * object or a variable-size field starts with the header int (id | 0xffff0000) followed by its
 * length; a fixed-size field starts with (id | size << 16).
 */
public final class AdsAndParcels {
    public static Interstitial interstitial;

    public static void loadInterstitial(Activity activity) {
        Interstitial.load(activity, "interstitial-ad-unit",
                new AdRequestSpec(new ConfigBuilder(18)), new LoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        interstitial = (Interstitial) ad;
                    }
                });
    }

    public static void loadBanner(LinearLayout layout, Activity activity) {
        AdView adView = new AdView(activity, "banner-ad-unit");
        layout.addView(adView);
        adView.loadAd(new AdRequestSpec(new ConfigBuilder(18)));
    }

    /** Writes the header with a zero length and returns the position after it, for finishObject. */
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the length of what follows start into the header that beginObject wrote. */
    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null string writes no field, so it reads back as null. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeString(value);
        finishObject(parcel, start);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id | size << 16);
    }
}

package com.bumptech.glide;

import android.app.Activity;
import android.os.Parcel;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import adapi.AdRequestSpec;
import adbase.Interstitial;
import adbase.LoadCallback;
import request.ConfigBuilder;

/**
 * The shared interstitial (a, null while none is loaded), banners, and the parcel writer: an
 * object or a variable-size field starts with the header int (id | 0xffff0000) followed by its
 * length; a fixed-size field starts with (id | size << 16).
 */
public final class d_2 {
    public static Interstitial a;

    public static void A(Activity activity) {
        Interstitial.load(activity, "interstitial-ad-unit",
                new AdRequestSpec(new ConfigBuilder(18)), new LoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        a = (Interstitial) ad;
                    }
                });
    }

    public static void L(LinearLayout layout, Activity activity) {
        AdView adView = new AdView(activity, "banner-ad-unit");
        layout.addView(adView);
        adView.loadAd(new AdRequestSpec(new ConfigBuilder(18)));
    }

    /** Writes the header with a zero length and returns the position after it, for Y. */
    public static int W(Parcel parcel, int id) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the length of what follows start into the header that W wrote. */
    public static void Y(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null string writes no field, so it reads back as null. */
    public static void R(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = W(parcel, id);
        parcel.writeString(value);
        Y(parcel, start);
    }

    public static void a0(Parcel parcel, int id, int size) {
        parcel.writeInt(id | size << 16);
    }
}

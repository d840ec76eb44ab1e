// Stand-in for the ads SDK's banner view: an empty 50dp strip; loading fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import adapi.AdRequestSpec;

public class AdView extends View {
    public final String adUnitId;
    public AdRequestSpec request;

    public AdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequestSpec request) {
        this.request = request;
    }

    // A banner is 50dp high, whatever room its layout offers.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                (int) (50 * getResources().getDisplayMetrics().density));
    }
}

// Stand-in for Google Mobile Ads' banner view (com.google.android.gms:play-services-ads), which needs Google Play services at run time.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner slot: a requested ad never arrives. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** No ad network is reached here: the slot stays empty. */
    public void loadAd(AdRequest request) {
    }
}

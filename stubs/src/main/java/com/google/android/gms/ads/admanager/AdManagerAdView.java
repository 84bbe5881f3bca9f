// Stand-in for Google Ad Manager's banner view (com.google.android.gms:play-services-ads), which needs Google Play services at run time.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdSize;

/** An empty banner slot: a requested ad never arrives. */
public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    /** No ad network is reached here: the slot stays empty. */
    public void loadAd(AdManagerAdRequest request) {
    }
}

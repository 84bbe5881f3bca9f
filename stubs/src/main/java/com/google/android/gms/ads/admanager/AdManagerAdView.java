// Stand-in for Google Ad Manager's banner view (com.google.android.gms:play-services-ads), which needs Google Play services at run time.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner slot: no ad is ever requested. */
public class AdManagerAdView extends FrameLayout {
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

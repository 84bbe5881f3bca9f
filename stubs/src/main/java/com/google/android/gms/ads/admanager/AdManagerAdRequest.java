// Stand-in for Google Ad Manager's ad request (com.google.android.gms:play-services-ads), which needs Google Play services at run time.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

/** A request for one Ad Manager ad; this stand-in carries nothing. */
public final class AdManagerAdRequest extends AdRequest {
    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}

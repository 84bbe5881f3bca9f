// Stand-in for Google Mobile Ads' ad request (com.google.android.gms:play-services-ads), which needs Google Play services at run time.
package com.google.android.gms.ads;

/** A request for one ad; this stand-in carries nothing. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

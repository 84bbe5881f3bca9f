// Stand-in for Google Mobile Ads' ad size (com.google.android.gms:play-services-ads), which needs Google Play services at run time.
package com.google.android.gms.ads;

/** The width and height a banner slot asks for. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

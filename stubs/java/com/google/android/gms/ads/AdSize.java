// Stand-in for Google Mobile Ads' AdSize: the ad service can't run here.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}

// Stand-in for Google Mobile Ads' AdListener: the ad service can't run here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

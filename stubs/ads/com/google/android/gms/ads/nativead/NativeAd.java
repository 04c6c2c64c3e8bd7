// Stand-in for the Google Mobile Ads SDK (not served): no network, loads succeed with a blank ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

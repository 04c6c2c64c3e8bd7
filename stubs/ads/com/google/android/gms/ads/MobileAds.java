// Stand-in for the Google Mobile Ads SDK (not served): no network, loads succeed with a blank ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, while the SDK starts its own initialisation here.
     */
    public static void initialize(Context context) {
    }
}

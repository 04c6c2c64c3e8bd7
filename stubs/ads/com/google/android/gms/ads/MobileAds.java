// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, every load succeeds
// at once with a blank ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}

// Stand-in for the Google Mobile Ads SDK (not served): no network, loads succeed with a blank ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

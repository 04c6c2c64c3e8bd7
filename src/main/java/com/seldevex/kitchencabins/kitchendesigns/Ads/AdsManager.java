/*
 * Loads one interstitial at a time into Constents, controlled by a shared flag. Screens call
 * requestInterstitial from onResume. A loaded ad waits in Constents.orignalInterstitialAd for an
 * ad gate to show it. A failed load raises the flag again, so the next resume retries.
 */
package com.seldevex.kitchencabins.kitchendesigns.Ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.seldevex.kitchencabins.kitchendesigns.Constents;
import com.seldevex.kitchencabins.kitchendesigns.R;

public class AdsManager {
    /**
     * Requests the interstitial that the ad gates show, when adsRequestPermission allows it. The
     * flag stays down while the request is out and until a gate raises it after the ad is dismissed.
     */
    public static void requestInterstitial(Context context) {
        if (!Constents.adsRequestPermission) {
            return;
        }
        // The flag is lowered before the asynchronous load starts. Screens that resume while the
        // request is out then return at the check above and don't start a second request.
        Constents.adsRequestPermission = false;
        InterstitialAd.load(context, context.getString(R.string.intersititial_ad_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // This overwrites any ad held before. Nothing here shows it.
                        Constents.orignalInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Raising the flag is the only retry: the next onResume of a screen that
                        // calls this method requests again.
                        Constents.adsRequestPermission = true;
                    }
                });
    }
}

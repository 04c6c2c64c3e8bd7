/*
 * Keeps app-wide state in public static fields that screens share directly. The values last only
 * as long as the process.
 */
package com.seldevex.kitchencabins.kitchendesigns;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.seldevex.kitchencabins.kitchendesigns.model.DesignModelClass;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDesign;

import java.util.ArrayList;
import java.util.List;

public class Constents {
    public static String tattooImage = null;
    public static List<DesignModelClass> finalDesignList = new ArrayList<>();
    public static List<FavouriteDesign> favouriteDesignList = new ArrayList<>();
    public static int mediaPosition = -1;
    public static boolean internetAvailable = false;


    /**
     * checkAds shows an interstitial only when adsCount is 0; otherwise it counts up to adsClick
     * and wraps to 0. With adsClick 2, a loaded ad appears on every third tap.
     */
    public static int adsCount = 0;
    public static int adsClick = 2;
    public static boolean adsRequestPermission = true;
    public static boolean splashScreen = true;
    public static InterstitialAd orignalInterstitialAd = null;
    public static boolean nativeAdsRequest = true;
    public static NativeAd nativeAd = null;
}

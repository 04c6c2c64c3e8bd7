/*
 * Drives the home screen. It fetches the category list through RetrofitClient, shows it in a
 * two-column grid with an extra share entry at the end, and fetches it again on pull-to-refresh.
 * At creation it also loads a native ad into a template view. The favourites button goes through
 * checkAds, which reads the interstitial and tap counter shared in Constents to decide whether an
 * ad shows before FavouriteActivity opens. Back opens an exit popup instead of closing.
 */
package com.seldevex.kitchencabins.kitchendesigns;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.seldevex.kitchencabins.kitchendesigns.Ads.AdProgressDialog;
import com.seldevex.kitchencabins.kitchendesigns.Ads.AdsManager;
import com.seldevex.kitchencabins.kitchendesigns.Server.ResponseCategory;
import com.seldevex.kitchencabins.kitchendesigns.Server.RetrofitClient;
import com.seldevex.kitchencabins.kitchendesigns.activities.FavouriteActivity;
import com.seldevex.kitchencabins.kitchendesigns.activities.PopupExitApp;
import com.seldevex.kitchencabins.kitchendesigns.adapters.CategoryAdapter;
import com.seldevex.kitchencabins.kitchendesigns.model.CategoryModelClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    RecyclerView rcyCategory;
    SwipeRefreshLayout refreshLayout;
    ProgressDialog progressDialog;
    ImageView btnFavourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        Constents.splashScreen = false;
        nativeAds();

        rcyCategory = findViewById(R.id.rcy_category);
        refreshLayout = findViewById(R.id.refresh_main);
        btnFavourite = findViewById(R.id.img_favourite_main);

        // The dialog cannot be cancelled and ignores outside touches, so only the callbacks in
        // getCategoryList close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        getCategoryList();

        // The swipe spinner stops at once, and the progress dialog from getCategoryList shows the
        // reload instead. Each successful load builds a fresh adapter.
        refreshLayout.setOnRefreshListener(() -> {
            getCategoryList();
            refreshLayout.setRefreshing(false);
        });

        btnFavourite.setOnClickListener(view -> {
            checkAds();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. checkAds sets Constents.orignalInterstitialAd to null after an ad
        // shows, and it offers an ad only while that field is set.
        AdsManager.requestInterstitial(this);
    }

    private void nativeAds() {
        // MobileAds is initialized before the first ad request, and the loaded ad goes straight
        // into the layout's TemplateView with the default style.
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(MainActivity.this, getResources().getString(R.string.native_ad_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        //Style template
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                        TemplateView template = findViewById(R.id.main_nativeAd);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);
                        // The template is made visible only when an ad arrives; with no ad it
                        // keeps whatever visibility the layout gives it.
                        template.setVisibility(View.VISIBLE);
                    }
                }).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    private void checkAds() {
        // With no loaded interstitial, the tap navigates at once and the counter is left
        // unchanged.
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {
                AdProgressDialog adProgressDialog = new AdProgressDialog(this);
                adProgressDialog.show();
                // The ad shows two seconds after the progress dialog appears. The callback below
                // is set in the same pass, before the delayed show runs.
                new Handler().postDelayed(() -> {
                    Constents.orignalInterstitialAd.show(MainActivity.this);
                }, 2000);

                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Counting up here moves adsCount off 0, so the next taps skip the ad
                        // until the counter wraps.
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        Constents.adsRequestPermission = true;
                        // Navigation happens after dismissal, not when the ad appears.
                        goToNext();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // adsCount stays 0 and the ad field is kept, so the next tap tries the
                        // same ad again.
                        super.onAdFailedToShowFullScreenContent(adError);
                        adProgressDialog.dismiss();
                        goToNext();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // The field is cleared as soon as the ad appears, so later taps go
                        // straight to navigation until a new ad is stored. The dialog is dismissed
                        // only now, so it covers the two-second wait.
                        Constents.orignalInterstitialAd = null;
                        adProgressDialog.dismiss();
                    }
                });
            } else {
                // Example with adsClick 2: a count of 1 becomes 2, then 2 wraps to 0, so the tap
                // after that shows an ad again.
                if (Constents.adsCount == Constents.adsClick) {
                    Constents.adsCount = 0;
                } else {
                    Constents.adsCount++;
                }
                goToNext();
            }
        } else {
            goToNext();
        }
    }

    private void goToNext() {
        Intent intent = new Intent(MainActivity.this, FavouriteActivity.class);
        startActivity(intent);
    }

    private void getCategoryList() {
        progressDialog.show();
        RetrofitClient.getInstance().getApi().getCategory().enqueue(new Callback<ResponseCategory>() {
            @Override
            public void onResponse(Call<ResponseCategory> call, Response<ResponseCategory> response) {
                // Retrofit gives a null body for non-2xx replies. Sending that case to onFailure
                // reuses its dismiss and toast.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<CategoryModelClass> categoryList = response.body().getCategoryList();
                // An extra entry with empty strings is added after the server's categories, so the
                // grid always ends with it.
                categoryList.add(new CategoryModelClass("", "Share With Friends", ""));
                GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this,2);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rcyCategory.setLayoutManager(layoutManager);

                CategoryAdapter adapter = new CategoryAdapter(MainActivity.this, categoryList);
                rcyCategory.setAdapter(adapter);
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseCategory> call, Throwable t) {
                // The dialog has to be dismissed here because the user cannot cancel it.
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this, "Communication server error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly; it shows PopupExitApp under the tag popup_exit.
        PopupExitApp.getInstance().show(getSupportFragmentManager(), "popup_exit");
    }
}

/*
 * Shows saved FavouriteDesign entries as images in a RecyclerView and opens
 * FavouriteDetailActivity for the tapped one. Taps pass through the interstitial logic that the
 * other adapters share via static Constents fields. An ad is tried only when one is loaded and
 * adsCount is 0, and navigation follows the ad's dismissal or a failed show. goToNext refills the
 * static Constents.favouriteDesignList with this adapter's list and passes the position, so the
 * detail screen must index into that list.
 */
package com.seldevex.kitchencabins.kitchendesigns.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.seldevex.kitchencabins.kitchendesigns.Ads.AdProgressDialog;
import com.seldevex.kitchencabins.kitchendesigns.Constents;
import com.seldevex.kitchencabins.kitchendesigns.GlideUtils;
import com.seldevex.kitchencabins.kitchendesigns.R;
import com.seldevex.kitchencabins.kitchendesigns.activities.FavouriteDetailActivity;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDesign;

import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.viewHolder> {

    Context context;
    /**
     * Not copied; its order defines the position sent to the detail screen.
     */
    List<FavouriteDesign> designList;

    public FavouriteAdapter(Context context, List<FavouriteDesign> designList) {
        this.context = context;
        this.designList = designList;
    }


    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses custom_layout_design, the same item layout as the design list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_design, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        GlideUtils.loadImageWithProgress(context,holder.imageView,designList.get(position).getDesignImage(),holder.progressBar);
        holder.itemView.setOnClickListener(view -> checkAds(position));
    }


    /**
     * Example with adsClick = 3 and a loaded ad: the first tap shows it and dismissal sets
     * adsCount to 1. The next three taps move it to 2, 3 and then 0, each navigating at once. The
     * fifth tap shows an ad if one has been loaded again.
     */
    private void checkAds(int position) {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {
                AdProgressDialog adProgressDialog = new AdProgressDialog(context);
                adProgressDialog.show();
                // The dialog covers the 2000 ms before the show; the callback set next is
                // registered before that delay ends.
                new Handler().postDelayed(() -> Constents.orignalInterstitialAd.show((Activity) context), 2000);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount++;
                        // Nulled so later taps skip the ad branch until a new ad is stored in
                        // Constents.
                        Constents.orignalInterstitialAd = null;
                        Constents.adsRequestPermission = true;
                        // The favourite detail screen opens after the ad has been dismissed.
                        goToNext(position);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // The dialog must be dismissed here because onAdShowedFullScreenContent,
                        // which otherwise closes it, does not run when the show fails.
                        adProgressDialog.dismiss();
                        goToNext(position);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Constents.orignalInterstitialAd = null;
                        adProgressDialog.dismiss();
                    }
                });
            } else {
                if (Constents.adsCount == Constents.adsClick) {
                    Constents.adsCount = 0;
                } else {
                    Constents.adsCount++;
                }
                goToNext(position);
            }
        } else {
            goToNext(position);
        }
    }

    private void goToNext(int position) {
        // Cleared before the copy so entries from an earlier list cannot shift positions or
        // outlast this one.
        Constents.favouriteDesignList.clear();
        Constents.favouriteDesignList.addAll(designList);
        context.startActivity(new Intent(context, FavouriteDetailActivity.class).putExtra("position", position));
    }

    @Override
    public int getItemCount() {
        return designList.size();
    }

    /**
     * Holds the image and progress views; the ids match the design item layout.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ProgressBar progressBar;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_design_rcy);
            progressBar = itemView.findViewById(R.id.progressbar_design_rcy);
        }
    }
}

/*
 * Shows design images in a RecyclerView and opens DesignDetailActivity for a tapped design,
 * routing the tap through the same interstitial logic as the category list. checkAds reads and
 * changes the shared static ad state in Constents, so the tap count carries across every adapter
 * that uses it. Before navigating, goToNext copies the whole list into the static
 * Constents.finalDesignList. The detail screen receives only the position, which it uses as an
 * index into that copy.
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
import com.seldevex.kitchencabins.kitchendesigns.activities.DesignDetailActivity;
import com.seldevex.kitchencabins.kitchendesigns.model.DesignModelClass;

import java.util.List;

public class DesignListAdapter extends RecyclerView.Adapter<DesignListAdapter.viewHolder> {

    Context context;
    /**
     * Kept by reference; goToNext copies its contents at the moment of the tap.
     */
    List<DesignModelClass> designList;

    public DesignListAdapter(Context context, List<DesignModelClass> designList) {
        this.context = context;
        this.designList = designList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_design, parent, false);
        return new viewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        GlideUtils.loadImageWithProgress(context,holder.image,designList.get(position).getDesignImage(),holder.progressBar);
        holder.itemView.setOnClickListener(view -> checkAds(position));
    }



    /**
     * Shows the ad only when one is loaded and adsCount is 0; otherwise it advances adsCount
     * toward adsClick and wraps it to 0. Example with adsClick = 1: the ad is shown and dismissal
     * sets the count to 1; the next tap wraps 1 to 0 and navigates; the tap after that shows an
     * ad, giving one on every second tap.
     */
    private void checkAds(int position) {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {
                AdProgressDialog adProgressDialog = new AdProgressDialog(context);
                adProgressDialog.show();
                // The show is delayed 2000 ms behind the progress dialog; context must be an
                // Activity for the cast.
                new Handler().postDelayed(() -> Constents.orignalInterstitialAd.show((Activity) context), 2000);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        Constents.adsRequestPermission = true;
                        // Navigation happens only after the ad closes, so the ad does not cover
                        // the detail screen.
                        goToNext(position);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show leaves adsCount at 0 and still navigates, so the progress
                        // dialog does not strand the user.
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
        // Clearing first keeps the static list equal to this adapter's list, so the passed
        // position points at the tapped design rather than at a stale entry.
        Constents.finalDesignList.clear();
        Constents.finalDesignList.addAll(designList);
        context.startActivity(new Intent(context,DesignDetailActivity.class).putExtra("position",position));
    }

    @Override
    public int getItemCount() {
        return designList.size();
    }


    /**
     * Holds the image and progress views of custom_layout_design.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ProgressBar progressBar;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_design_rcy);
            progressBar = itemView.findViewById(R.id.progressbar_design_rcy);
        }
    }
}

/*
 * Shows the categories in a RecyclerView, loading each image through GlideUtils with its progress
 * bar. A tap either opens a share sheet or opens DesignListActivity with the category's id and
 * name. Before navigating, a tap goes through checkAds, which reads and changes the static ad
 * state in Constents (the loaded interstitial, adsCount and adsClick). The other adapters share
 * that state, so taps here advance the same counter as taps elsewhere.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.seldevex.kitchencabins.kitchendesigns.Ads.AdProgressDialog;
import com.seldevex.kitchencabins.kitchendesigns.Constents;
import com.seldevex.kitchencabins.kitchendesigns.GlideUtils;
import com.seldevex.kitchencabins.kitchendesigns.R;
import com.seldevex.kitchencabins.kitchendesigns.activities.DesignListActivity;
import com.seldevex.kitchencabins.kitchendesigns.model.CategoryModelClass;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.viewHolder> {

    Context context;
    List<CategoryModelClass> categoryList;

    public CategoryAdapter(Context context, List<CategoryModelClass> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }


    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_category, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // An item named exactly "Share With Friends" is a special entry: it gets the bundled share
        // drawable with its progress bar hidden, and its click shares the app instead of opening a
        // category.
        if (categoryList.get(position).getCategoryName().equals("Share With Friends")) {
            holder.progressBar.setVisibility(View.GONE);
            holder.image.setImageResource(R.drawable.share);
        } else {
            GlideUtils.loadImageWithProgress(context, holder.image, categoryList.get(position).getCategoryImage(), holder.progressBar);
        }
        holder.tvName.setText(categoryList.get(position).getCategoryName());

        // The click tests the same name again, so the share entry never enters the ad flow.
        holder.itemView.setOnClickListener(view -> {
            if (categoryList.get(position).getCategoryName().equals("Share With Friends")) {
                shareApp();
            } else {
                checkAds(position);
            }
        });
    }


    /**
     * An ad is shown only when one is loaded and adsCount is 0; otherwise adsCount counts up to
     * adsClick, wraps to 0, and navigation is immediate. Example with adsClick = 2: a tap shows
     * the ad and dismissal sets the count to 1; the next tap moves it to 2 and the one after wraps
     * it to 0; the fourth tap shows an ad again if one is loaded.
     */
    private void checkAds(int position) {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {
                AdProgressDialog adProgressDialog = new AdProgressDialog(context);
                adProgressDialog.show();
                // The show runs 2000 ms later behind the progress dialog, and the callback below
                // is attached before that delay ends; context must be an Activity or the cast
                // throws.
                new Handler().postDelayed(() -> Constents.orignalInterstitialAd.show((Activity) context), 2000);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Navigation waits for dismissal, so the next screen opens after the
                        // ad closes.
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        Constents.adsRequestPermission = true;
                        goToNext(position);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show leaves adsCount at 0 and the ad reference set, so the next
                        // tap takes this branch again, while navigation still happens now.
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
                        // The ad is cleared as soon as it appears, but navigation waits for
                        // dismissal.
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
        String categoryId = categoryList.get(position).getCategoryId();
        String categoryName = categoryList.get(position).getCategoryName();
        context.startActivity(new Intent(context, DesignListActivity.class).putExtra("categoryId", categoryId).putExtra("categoryName", categoryName));
    }

    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shares plain text made of the store listing address plus this app's package name,
        // through a chooser.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share using"));
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }


    /**
     * Caches the image, name and progress views of custom_layout_category for binding.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView tvName;
        ProgressBar progressBar;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name_category_rcy);
            image = itemView.findViewById(R.id.img_category_rcy);
            progressBar = itemView.findViewById(R.id.progressbar_category_rcy);
        }
    }
}

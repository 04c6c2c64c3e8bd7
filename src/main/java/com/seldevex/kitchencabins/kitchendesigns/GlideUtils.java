/*
 * Loads an image URL into an ImageView with Glide and toggles a ProgressBar as it goes: the bar
 * shows when the request starts and hides on success or failure.
 */
package com.seldevex.kitchencabins.kitchendesigns;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtils {
    public static void loadImageWithProgress(final Context context, final ImageView imageView, String imageUrl, final ProgressBar progressBar) {
        // Glide.with(context) ties the request to that context's lifecycle. Each override calls
        // super first, so the DrawableImageViewTarget still sets the placeholder, error or final
        // drawable itself.
        Glide.with(context)
                .load(imageUrl)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The bar is hidden on failure too, so a bad URL or a missing network does
                        // not leave the spinner up forever.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }
}

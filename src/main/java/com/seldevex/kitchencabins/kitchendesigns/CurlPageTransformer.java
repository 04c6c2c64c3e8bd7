/*
 * Animates ViewPager swipes: the current or left page stays as it is, the page on the right fades
 * and shrinks while held in place, and pages more than one width away are hidden.
 */
package com.seldevex.kitchencabins.kitchendesigns;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CurlPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1f) {
            view.setAlpha(0f);
        } else if (position <= 0f) {
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1f) {
            view.setAlpha(1f - position);
            // Cancels the pager's own slide so the page stays where it is.
            view.setTranslationX(pageWidth * -position);
            // At position 0.5, alpha is 0.5 and scale is 0.75 + 0.25 × 0.5 = 0.875.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setAlpha(0f);
        }
    }
}

/*
 * Feeds a ViewPager one inflated image page per URL, each loaded through GlideUtils with its own
 * progress bar. showPager wires the adapter into the calling activity's viewpager_design view. It
 * returns the pager so callers can read the current item, which is an index into the same
 * imageList.
 */
package com.seldevex.kitchencabins.kitchendesigns.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldevex.kitchencabins.kitchendesigns.CurlPageTransformer;
import com.seldevex.kitchencabins.kitchendesigns.GlideUtils;
import com.seldevex.kitchencabins.kitchendesigns.R;

import java.util.List;

/** Pages of full pictures for the design and favourite detail screens. */
public class ImagePagerAdapter extends PagerAdapter {

    /**
     * The context inflates every page, so it must stay valid while the pager lives.
     */
    Context context;
    List<String> imageList;

    public ImagePagerAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    /** Pages through the pictures with the curl transformer, from the one at the extra "position". */
    public static ViewPager showPager(Activity activity, List<String> imageList) {
        ViewPager viewPager = activity.findViewById(R.id.viewpager_design);
        viewPager.setAdapter(new ImagePagerAdapter(activity, imageList));
        // true reverses the drawing order, so the page to the left is drawn on top while the
        // transformer runs.
        viewPager.setPageTransformer(true, new CurlPageTransformer());
        // Without the extra the pager opens at page 0. ViewPager clamps an index past the end to
        // the last page.
        viewPager.setCurrentItem(activity.getIntent().getIntExtra("position", 0));
        return viewPager;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_layout_image, container, false);
        GlideUtils.loadImageWithProgress(context, view.findViewById(R.id.img_tattoo), imageList.get(position), view.findViewById(R.id.progressbar_tattoo));
        // ViewPager does not add the page itself. The view is added here and returned as the key
        // that isViewFromObject matches and destroyItem removes.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // This is read on every data change, so imageList must not change without
        // notifyDataSetChanged.
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

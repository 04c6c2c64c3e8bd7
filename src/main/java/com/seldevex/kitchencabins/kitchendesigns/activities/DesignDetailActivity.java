/*
 * Pages through the designs of the list just left, starting at the tapped one, and saves the shown
 * design as a favourite. The pictures come from Constents.finalDesignList, which DesignScreensTest
 * shows holds the list the grid displayed. The pager's current item indexes imageList directly, so
 * the two stay aligned.
 */
package com.seldevex.kitchencabins.kitchendesigns.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.seldevex.kitchencabins.kitchendesigns.Constents;
import com.seldevex.kitchencabins.kitchendesigns.R;
import com.seldevex.kitchencabins.kitchendesigns.adapters.ImagePagerAdapter;
import com.seldevex.kitchencabins.kitchendesigns.model.DesignModelClass;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDao;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDatabase;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDesign;

import java.util.ArrayList;
import java.util.List;

public class DesignDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_detail);

        List<String> imageList = new ArrayList<>();
        for (DesignModelClass design : Constents.finalDesignList) {
            imageList.add(design.getDesignImage());
        }
        ViewPager viewPager = ImagePagerAdapter.showPager(this, imageList);

        FavouriteDao favouriteDao = FavouriteDatabase.getDao(this);
        findViewById(R.id.layout_favourite).setOnClickListener(view -> {
            // insert ignores a conflict on the unique designImage index and returns -1, so a
            // second tap on the same picture adds no row. A new FavouriteDesign has id 0, which
            // Room treats as unset and replaces with a generated id.
            long id = favouriteDao.insert(new FavouriteDesign(imageList.get(viewPager.getCurrentItem())));
            Toast.makeText(this, id == -1 ? "Already in favourites" : "Added to favourites", Toast.LENGTH_SHORT).show();
        });
    }
}

/*
 * Pages through the saved favourites from the tapped one and removes the shown favourite on the
 * button. Pictures and entities both come from Constents.favouriteDesignList, so the pager's
 * current item indexes the same entry in both.
 */
package com.seldevex.kitchencabins.kitchendesigns.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.seldevex.kitchencabins.kitchendesigns.Constents;
import com.seldevex.kitchencabins.kitchendesigns.R;
import com.seldevex.kitchencabins.kitchendesigns.adapters.ImagePagerAdapter;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDao;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDatabase;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDesign;

import java.util.ArrayList;
import java.util.List;

public class FavouriteDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_detail);

        List<String> imageList = new ArrayList<>();
        for (FavouriteDesign favourite : Constents.favouriteDesignList) {
            imageList.add(favourite.getDesignImage());
        }
        ViewPager viewPager = ImagePagerAdapter.showPager(this, imageList);

        // Removes the shown favourite and goes back to the favourites, which read the list again.
        FavouriteDao favouriteDao = FavouriteDatabase.getDao(this);
        findViewById(R.id.layout_favourite).setOnClickListener(view -> {
            // The entity came from getAll and carries its generated id, which @Delete matches by
            // primary key.
            favouriteDao.delete(Constents.favouriteDesignList.get(viewPager.getCurrentItem()));
            Toast.makeText(this, "Removed from favourites", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}

/*
 * Lists saved favourite designs in a two-column grid, or shows a not-found message when there are
 * none. The DAO is fetched once in onCreate, but the table is read in onResume, so favourites
 * saved or removed on another screen appear when this one comes back.
 */
package com.seldevex.kitchencabins.kitchendesigns.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.kitchencabins.kitchendesigns.Ads.AdsManager;
import com.seldevex.kitchencabins.kitchendesigns.R;
import com.seldevex.kitchencabins.kitchendesigns.adapters.FavouriteAdapter;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDao;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDatabase;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDesign;

import java.util.List;

public class FavouriteActivity extends AppCompatActivity {
    RecyclerView rcyFavourite;
    TextView tvNotFound;
    FavouriteDao favouriteDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        rcyFavourite = findViewById(R.id.rcy_favourite_design);
        rcyFavourite.setLayoutManager(new GridLayoutManager(this, 2));
        tvNotFound = findViewById(R.id.tv_not_found);
        favouriteDao = FavouriteDatabase.getDao(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.requestInterstitial(this);
        // Read again whenever the screen comes back, so that removed favourites are gone.
        List<FavouriteDesign> favouriteList = favouriteDao.getAll();
        rcyFavourite.setAdapter(new FavouriteAdapter(this, favouriteList));
        // An empty table shows tv_not_found over a grid whose adapter has no items.
        tvNotFound.setVisibility(favouriteList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows one category's designs in a two-column grid, loading them from the server on create and
 * again on each pull. The category id and name arrive as intent extras. Every load shows the
 * progress dialog, and both the success and the failure path close it. Each resume may request an
 * interstitial for the ad gates.
 */
package com.seldevex.kitchencabins.kitchendesigns.activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldevex.kitchencabins.kitchendesigns.Ads.AdsManager;
import com.seldevex.kitchencabins.kitchendesigns.CustomProgressDialog;
import com.seldevex.kitchencabins.kitchendesigns.R;
import com.seldevex.kitchencabins.kitchendesigns.Server.ResponseDesign;
import com.seldevex.kitchencabins.kitchendesigns.Server.RetrofitClient;
import com.seldevex.kitchencabins.kitchendesigns.adapters.DesignListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DesignListActivity extends AppCompatActivity {
    RecyclerView rcyDesign;
    SwipeRefreshLayout refreshLayout;
    CustomProgressDialog progressDialog;
    String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_list);

        // A missing extra gives null, and Retrofit leaves a null query parameter out of the
        // request.
        categoryId = getIntent().getStringExtra("categoryId");
        TextView tvCategoryName = findViewById(R.id.tv_tattoo_category_name);
        tvCategoryName.setText(getIntent().getStringExtra("categoryName"));

        rcyDesign = findViewById(R.id.rcy_design);
        rcyDesign.setLayoutManager(new GridLayoutManager(this, 2));
        refreshLayout = findViewById(R.id.swipe_refresh_design);
        progressDialog = new CustomProgressDialog(this);

        getDesignList();

        refreshLayout.setOnRefreshListener(() -> {
            getDesignList();
            // Refreshing is cleared at once; the progress dialog, not the swipe spinner, shows the
            // load.
            refreshLayout.setRefreshing(false);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.requestInterstitial(this);
    }

    private void getDesignList() {
        progressDialog.show();
        // enqueue runs the call off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so the views can be touched in them.
        RetrofitClient.getInstance().getApi().getDesigns(categoryId).enqueue(new Callback<ResponseDesign>() {
            @Override
            public void onResponse(Call<ResponseDesign> call, Response<ResponseDesign> response) {
                // An error status leaves the body null. Sending that case to onFailure gives one
                // path that closes the dialog and shows the toast.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A new adapter replaces the old one on every load, which the tests use to tell
                // that a reload has finished.
                rcyDesign.setAdapter(new DesignListAdapter(DesignListActivity.this, response.body().getDesignList()));
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseDesign> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(DesignListActivity.this, "Communication server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

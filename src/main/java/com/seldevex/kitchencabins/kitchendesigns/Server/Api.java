/*
 * Retrofit endpoints for the category list and for the designs of one category, chosen by the
 * categoryId query parameter.
 */
package com.seldevex.kitchencabins.kitchendesigns.Server;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api {
    @GET("category")
    Call<ResponseCategory> getCategory();

    @GET("designs")
    Call<ResponseDesign> getDesigns(@Query("categoryId") String categoryId);
}

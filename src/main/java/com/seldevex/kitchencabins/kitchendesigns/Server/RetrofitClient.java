/*
 * Lazily builds one Retrofit Api with a Gson converter and hands it to every screen. The base URL
 * comes from a system property, read only when the single instance is created.
 */
package com.seldevex.kitchencabins.kitchendesigns.Server;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static RetrofitClient instance;
    private final Api api;

    private RetrofitClient() {
        // The content server's address is the system property kitchendesigns.server.
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("kitchendesigns.server", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Synchronized so that two first callers can't build two clients. Once the instance exists,
     * later changes to kitchendesigns.server have no effect.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }
}

package com.sollelix.bt.sollelix.common.utils;

import com.sollelix.bt.sollelix.common.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the backend at Constant.BASE_URL.
 */
public class ApiServiceManager {

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

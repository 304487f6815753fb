/*
 * Factory for the backend's Retrofit client, which decodes JSON with Gson and delivers callbacks
 * on the main thread.
 */
package com.sollelix.bt.sollelix.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.sollelix.bt.sollelix.common.Constant;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the backend at Constant.BASE_URL; answers arrive on the main
 * thread.
 */
public class ApiServiceManager {

    /**
     * Posts each callback to the main looper, so enqueue callbacks can touch views directly.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * Each call reads Constant.BASE_URL at that moment, so changing it affects only clients built
     * afterwards; Retrofit requires that URL to end in "/".
     */
    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build();
    }
}

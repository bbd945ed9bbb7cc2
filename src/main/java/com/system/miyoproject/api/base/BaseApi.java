package com.system.miyoproject.api.base;

import com.system.baseapplibrary.BaseConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: JSON answers through Gson, calls as RxJava2 Observables, base URL
 * from BaseConfig.getBaseUrl(). It is built again when that setting changes.
 */
public class BaseApi {

    /**
     * One client is shared by every Retrofit built here, so a rebuild keeps its connection pool.
     * It allows 15 s to connect and 30 s per read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private static Retrofit retrofit;

    public static synchronized Retrofit retrofit() {
        String baseUrl = BaseConfig.getBaseUrl();
        // Rebuilt only when the base URL text differs. Services created from the old instance keep
        // the old URL.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

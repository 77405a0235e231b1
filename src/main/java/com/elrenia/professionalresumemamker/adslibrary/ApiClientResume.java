/*
 * Same lazily cached Retrofit setup for the resume service, differing in base URL and in logging
 * only request and response lines (BASIC) instead of bodies.
 */
package com.elrenia.professionalresumemamker.adslibrary;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientResume {

    private static Retrofit retrofit;
    /**
     * Retrofit requires a base URL ending in a slash; relative endpoint paths resolve against it.
     */
    public static final String BASE_URL = "https://resume.apps.example/API/V1/";

    public static Retrofit getClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(1, TimeUnit.MINUTES).connectTimeout(1, TimeUnit.MINUTES).addInterceptor(logging).retryOnConnectionFailure(true).build();

        // The first call fixes the instance; later calls return it and drop the client just built.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
        }
        return retrofit;
    }
}

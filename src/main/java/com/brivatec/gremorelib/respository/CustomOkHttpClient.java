/*
 * Builds an OkHttp client with a 20 s read timeout, a 15 s connect timeout and a logging
 * interceptor; each call creates a fresh client and overwrites the stored field, so callers such
 * as RetrofitManager cache the result themselves.
 */
package com.brivatec.gremorelib.respository;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class CustomOkHttpClient {
    public static final int READ_TIME_OUT = 20000;
    public static final int CONNECT_TIME_OUT = 15000;
    private OkHttpClient mOkHttpClient;

    public OkHttpClient getOkHttpClient() {
        //HttpLoggingInterceptor是okhttp提供的日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        return mOkHttpClient;
    }

}

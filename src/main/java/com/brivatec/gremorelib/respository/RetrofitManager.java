/*
 * Caches one Retrofit instance per base URL, each wired with a new OkHttp client from
 * CustomOkHttpClient, Gson conversion and RxJava2 call adapting. The default base URL comes from
 * the gremore.host system property, or from a fixed service address when that property is unset.
 */
package com.brivatec.gremorelib.respository;

import com.brivatec.gremorelib.outmanager.StepProcessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static Map<String, Retrofit> sRetrofit = new ConcurrentHashMap<>();

    private static String getHostBase() {
        // 指向本机的配置服务（运行与测试用）：-Dgremore.host=http://127.0.0.1:端口
        String host = System.getProperty("gremore.host");
        // A set property always wins; the debug check is consulted only when the property is
        // absent.
        return host != null ? host : StepProcessor.isDebug() ?
                "https://service.example" : "https://service.example";
    }

    public static Retrofit getInstance() {
        return getInstance(getHostBase());
    }

    public static Retrofit getInstance(String baseUrl) {
        // Double-checked creation: the unlocked check skips locking once a URL is cached, and the
        // second check under the class lock stops two threads from building the same entry.
        if (!sRetrofit.containsKey(baseUrl)) {
            synchronized (RetrofitManager.class) {
                if (!sRetrofit.containsKey(baseUrl)) {
                    //Rxjava配置
                    Retrofit retrofit = new Retrofit.Builder()
                            .client(new CustomOkHttpClient().getOkHttpClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(baseUrl)
                            .build();

                    sRetrofit.put(baseUrl, retrofit);
                }
            }
        }
        // The Retrofit builder throws for a malformed base URL, so nothing is cached in that case
        // and the exception reaches the caller.
        return sRetrofit.get(baseUrl);
    }
}

// Replacement for com.corelibs (the app's MVP base library): builds the Retrofit client and caches API interfaces.
package com.corelibs.api;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    private static Retrofit retrofit;
    private static final Map<Class<?>, Object> apis = new HashMap<>();

    public static synchronized void init(String baseUrl, Interceptor... interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) client.addInterceptor(interceptor);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apis.clear();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> clz) {
        Object api = apis.get(clz);
        if (api == null) {
            api = retrofit.create(clz);
            apis.put(clz, api);
        }
        return (T) api;
    }
}

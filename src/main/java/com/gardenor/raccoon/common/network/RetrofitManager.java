/*
 * Creates and caches Retrofit service proxies. init fixes the base address, preferring the system
 * property over the argument and ensuring a trailing slash, and clears all caches. create builds
 * proxies on one lazily built Retrofit for that address. createNamed builds them on one Retrofit
 * per name, based at the address plus that name. Each Retrofit uses HttpConfig's client, Gson
 * conversion and RxJava2 call adapters, so init must run before the first create.
 */
package com.gardenor.raccoon.common.network;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import httpconfig.HttpConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口代理：init 给出网关地址（系统属性 gardenor.api.baseUrl 有值时用它），
 * OkHttp 用 HttpConfig 的设置
 */
public class RetrofitManager {
    public static final String BASE_URL_PROPERTY = "gardenor.api.baseUrl";

    private static volatile RetrofitManager instance;

    private Context context;
    private String baseUrl;
    private Retrofit retrofit;
    private final Map<String, Retrofit> namedRetrofits = new ConcurrentHashMap<>();
    /**
     * Shared proxy cache: plain proxies are keyed by class name, named ones by name|class name.
     */
    private final Map<String, Object> services = new ConcurrentHashMap<>();

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context, String baseUrl) {
        // Keeps the application context, not the one passed in.
        this.context = context == null ? null : context.getApplicationContext();
        String configured = System.getProperty(BASE_URL_PROPERTY);
        this.baseUrl = withSlash(TextUtils.isEmpty(configured) ? baseUrl : configured);
        // Dropping the cached instances makes the next create use the new address instead of the
        // previous one.
        retrofit = null;
        namedRetrofits.clear();
        services.clear();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    private static String withSlash(String url) {
        if (url == null) {
            return null;
        }
        // Retrofit requires a base URL ending in a slash, so a base ending in api becomes api/.
        return url.endsWith("/") ? url : url + "/";
    }

    private synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = build(baseUrl);
        }
        return retrofit;
    }

    private Retrofit build(String url) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty address means init has not set one.
            throw new IllegalStateException("RetrofitManager.init has not been called");
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(HttpConfig.getInstance().buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        Object proxy = services.get(service.getName());
        if (proxy == null) {
            proxy = getRetrofit().create(service);
            services.put(service.getName(), proxy);
        }
        return (T) proxy;
    }

    /**
     * 以 name 为路径的代理：name 接在网关地址后作为这组接口的根地址
     */
    @SuppressWarnings("unchecked")
    public <T> T createNamed(String name, Class<T> service) {
        // For example, name book with a service class gives the key book|<class name>, kept apart
        // from create's entry for the same class.
        String key = name + "|" + service.getName();
        Object proxy = services.get(key);
        if (proxy == null) {
            Retrofit named = namedRetrofits.get(name);
            if (named == null) {
                // The base becomes the address plus the name plus a slash: a base ending in / with
                // name book gives .../book/.
                named = build(withSlash(baseUrl + name));
                namedRetrofits.put(name, named);
            }
            proxy = named.create(service);
            services.put(key, proxy);
        }
        return (T) proxy;
    }
}

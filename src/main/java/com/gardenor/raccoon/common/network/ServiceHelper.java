/*
 * Hands out API interface proxies built by the RetrofitManager singleton, either by default or
 * under a given name.
 */
package com.gardenor.raccoon.common.network;

/**
 * api 代理
 */
public class ServiceHelper {

    /**
     * Each call asks RetrofitManager to create a proxy for the given interface.
     */
    public static <T> T getService(Class<T> service) {
        return RetrofitManager.getInstance().create(service);
    }

    /**
     * 获取指定class特定方式的代理
     */
    public static <T> T getNamedService(String name, Class<T> service) {
        return RetrofitManager.getInstance().createNamed(name, service);
    }
}

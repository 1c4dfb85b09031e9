/*
 * Creates Retrofit service proxies through RetrofitManager and caches them in a concurrent map.
 * Proxies for the default host are keyed by the interface's simple name, and proxies for an
 * explicit host by name@baseUrl.
 */
package com.brivatec.gremorelib.respository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceHelper {
    private static Map<String, Object> sServiceMap = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> serviceClass) {
        if (sServiceMap.containsKey(serviceClass.getSimpleName())) {
            return (T) sServiceMap.get(serviceClass.getSimpleName());
        } else {
            T service = RetrofitManager.getInstance().create(serviceClass);
            sServiceMap.put(serviceClass.getSimpleName(), service);
            return service;
        }
    }

    public static <T> T getService(Class<T> serviceClass, String baseUrl) {
        // Adding the URL to the key keeps one interface bound to different hosts as separate cache
        // entries, separate from the default-host entry as well.
        String key = serviceClass.getSimpleName() + "@" + baseUrl;
        if (sServiceMap.containsKey(key)) {
            return (T) sServiceMap.get(key);
        } else {
            T service = RetrofitManager.getInstance(baseUrl).create(serviceClass);
            sServiceMap.put(key, service);
            return service;
        }
    }
}

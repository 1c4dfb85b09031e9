package com.brivatec.gremorelib.respository;

import java.util.HashMap;
import java.util.Map;

public class ServiceHelper {
    private static Map<String, Object> sServiceMap = new HashMap<>();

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
        if (sServiceMap.containsKey(serviceClass.getSimpleName())) {
            return (T) sServiceMap.get(serviceClass.getSimpleName());
        } else {
            T service = RetrofitManager.getInstance(baseUrl).create(serviceClass);
            sServiceMap.put(serviceClass.getSimpleName(), service);
            return service;
        }
    }
}

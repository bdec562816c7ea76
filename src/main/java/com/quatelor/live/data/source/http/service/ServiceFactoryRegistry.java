package com.quatelor.live.data.source.http.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a service interface to the factory that builds it.
 */
public class ServiceFactoryRegistry {
    private final Map<Class<?>, ServiceFactory> factories = new HashMap<>();

    public void append(Class<?> serviceClass, ServiceFactory factory) {
        factories.put(serviceClass, factory);
    }

    /** Returns null when no factory was appended for the class. */
    public ServiceFactory getFactory(Class<?> serviceClass) {
        return factories.get(serviceClass);
    }
}

package com.sun.media.jmcimpl.spi;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

/**
 * The providers of one service type, loaded once through
 * <code>java.util.ServiceLoader</code> in the order it finds them.
 */
public class ProviderRegistry<T> {

    private final Class<T> service;
    private final List<T> providers = new ArrayList<T>();

    /**
     * Loads the registered providers of the given service type.
     *
     * @param service the service type
     */
    public ProviderRegistry(Class<T> service) {
        this.service = service;
        for (T provider : ServiceLoader.load(service)) {
            providers.add(provider);
        }
    }

    /** Returns the providers, in registration order. */
    public Iterator<T> getProviders() {
        return providers.iterator();
    }

    /** Returns the providers as an array of the service type. */
    @SuppressWarnings("unchecked")
    public T[] getProviderArray() {
        return providers.toArray((T[]) Array.newInstance(service, providers.size()));
    }
}

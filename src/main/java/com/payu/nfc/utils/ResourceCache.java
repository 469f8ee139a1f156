package com.payu.nfc.utils;

public final class ResourceCache {

    public static final org.slf4j.helpers.c logger;

    public static final org.apache.commons.collections4.multimap.c cache;

    static {
        int loggerFactoryState = org.slf4j.b.a_4;
        // The return value is discarded; the field below takes the shared instance.
        org.slf4j.b.e(ResourceCache.class.getName());
        logger = org.slf4j.helpers.b.a;
        // Created once at class load and shared by every caller.
        cache = new org.apache.commons.collections4.multimap.c<>();
    }
}

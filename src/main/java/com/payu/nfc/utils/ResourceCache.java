/*
 * Holds two process-wide statics set when the class loads: slf4j's no-op logger, which discards
 * every message, and an empty shared multimap from String keys to lists of String values.
 */
package com.payu.nfc.utils;

public final class ResourceCache {

    public static final org.slf4j.Logger logger;

    public static final org.apache.commons.collections4.multimap.ArrayListValuedHashMap<String, String> cache;

    static {
        org.slf4j.LoggerFactory.getLogger(ResourceCache.class.getName());
        logger = org.slf4j.helpers.NOPLogger.NOP_LOGGER;
        cache = new org.apache.commons.collections4.multimap.ArrayListValuedHashMap<>();
    }
}

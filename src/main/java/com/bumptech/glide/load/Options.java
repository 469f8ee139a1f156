/*
 * Holds option-to-value pairs in a map whose keys compare by option key, and acts as a cache key.
 * Equality and hash come from the map, and each option's own updater feeds the disk cache digest.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

/**
 * A collection of {@link Option} to value pairs.
 */
public final class Options implements Key {
    public final com.bumptech.glide.util.CachedHashCodeArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap();

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey tells an option set to null, which returns null, apart from an unset option,
        // which returns its default.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null)
                : option.defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;

            return values.equals(other.values);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        for (int i = 0; i < values.c; i++) {
            Option<?> option = (Option<?>) values.h(i);
            Object value = values.l(i);

            Option.CacheKeyUpdater updater = option.updater;
            // The key bytes are cached on the Option itself, so every Options holding that option
            // reuses them.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.cachedKeyBytes, value, md);
        }
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}

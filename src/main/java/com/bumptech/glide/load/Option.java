package com.bumptech.glide.load;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A single keyed option whose values are held in {@link Options}.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {
    public final T defaultValue;

    public final String key;
    public final CacheKeyUpdater<T> updater;
    public volatile byte[] cachedKeyBytes;

    @SuppressWarnings("unchecked")
    public static <T> Option<T> create(String key, T defaultValue) {
        return new Option<>(key, defaultValue, (CacheKeyUpdater<T>) EMPTY_UPDATER);
    }

    public Option(
            String key, T defaultValue, CacheKeyUpdater<T> updater
    ) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(
                        byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }


    public interface CacheKeyUpdater<T> {

        /**
         * Adds a value of an {@link Option} to a disk cache key digest.
         *
         * @param keyBytes The bytes of the option's key.
         * @param value    The value of the option.
         * @param digest   The digest to update.
         */
        void update(
                byte[] keyBytes, T value, MessageDigest digest);
    }
}

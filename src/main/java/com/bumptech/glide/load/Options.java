/*
 * Holds a map from each Option to the value chosen for it, and stands in as a cache key built from
 * those choices. Values are stored through set or putAll and read back through get, which falls
 * back to the option's own default. updateDiskCacheKey lets each option write its value into a
 * digest, while equals and hashCode compare only the stored map.
 */
package com.bumptech.glide.load;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/** A mutable class containing predefined {@link Option}s and their values. */
public final class Options implements Key {
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    private static <T> void update(
            Option<T> option, Object value, MessageDigest md) {

        // The cast is unchecked, but set only ever pairs an Option<T> with a T, so the value
        // reaching option.update has the type it expects.
        option.update((T) value, md);
    }

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey is tested first so that a stored null is returned as null rather than being
        // replaced by the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options options) {
        // Entries from the other instance replace any values already stored under the same option
        // keys.
        values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        // Entries are visited in the map's storage order, so two instances with equal maps feed
        // the same bytes to the digest.
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            update(option, value, md);
        }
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
    public String toString() {
        return "Options{values=" + values + '}';
    }
}

/*
 * Holds one shared concurrent map of untyped entries; ConcurrentHashMap rejects null keys and
 * values.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheHolder {
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}

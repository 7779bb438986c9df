package cache.lru;

import java.util.LinkedHashMap;
import java.util.Map;

import caching.ActivityAiCallRecordBinding;

/**
 * Access-ordered map that drops its eldest entry once the configured size is exceeded.
 */
public final class LruCache2 extends LinkedHashMap {
    public final ActivityAiCallRecordBinding config;

    /**
     * Constructs an access-ordered LinkedHashMap.
     *
     * @param initialCapacity the initial capacity of the map.
     */
    public LruCache2(ActivityAiCallRecordBinding context_, int initialCapacity) {
        // The last argument orders entries by access, so reads count as use and eviction drops the
        // least recently used.
        super(initialCapacity, 0.75f, true);
        config = context_;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after each insertion; maxSize is read on every call, so a change applies on the
        // next put.
        return this.size() > config.maxSize;
    }
}

package app.cache

/**
 * An in-memory cache of values by key (ChatHelper keeps the SMS gateway of each target number in
 * one). It lives as long as the process; entries are never evicted.
 */
class CacheByMemory<T> {
    val entries: HashMap<String, T> = HashMap()

    operator fun get(key: String): T? = entries[key]

    operator fun set(key: String, value: T) {
        entries[key] = value
    }
}

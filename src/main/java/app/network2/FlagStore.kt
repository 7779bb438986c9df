/*
 * Keeps boolean flags in a process-local map. Every operation passes through the synchronized
 * execute, so calls from different threads run one at a time. GET, RMV, CONTAINS and IF_NOT_EXIST
 * return their result, while PUT and CLEAR return null.
 */
package app.network2

import java.util.HashMap

object FlagStore {

    private val cache = HashMap<String, Boolean>()

    @Synchronized
    fun execute(op: StorageOperation, key: String, value: Boolean?): Any? {
        when (op) {
            StorageOperation.PUT -> if (value != null) {
                cache.put(key, value)
            }
            StorageOperation.GET -> return cache.get(key)
            StorageOperation.RMV -> return cache.remove(key)
            StorageOperation.CLEAR -> cache.clear()
            StorageOperation.CONTAINS -> return cache.containsKey(key)
            // Example: the first call with key k and value true finds k absent, stores true and
            // returns true; the next call returns false. A null value stores nothing, so the call
            // keeps returning true.
            StorageOperation.IF_NOT_EXIST -> {
                val absent = !cache.containsKey(key)
                if (value != null && absent) cache.put(key, value)
                return absent
            }

            else -> {
            }
        }
        return null
    }

    fun contains(key: String): Boolean = execute(StorageOperation.CONTAINS, key, null) as Boolean

    fun put(key: String, value: Boolean): Unit {
        execute(StorageOperation.PUT, key, value)
    }

}

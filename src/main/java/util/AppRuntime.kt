package util

import android.os.Handler

/**
 * Process-wide values set up by BaseApplication.onCreate: the main-thread handler and the key
 * lists (keyList stays null until initSdk has built it from keys).
 */
object AppRuntime {
    @JvmField var mainHandler: Handler? = null
    @JvmField var keyList: List<String>? = null
    @JvmField var keys: Array<String> = emptyArray()
    @JvmField var fallbackKeys: Array<String> = emptyArray()
}

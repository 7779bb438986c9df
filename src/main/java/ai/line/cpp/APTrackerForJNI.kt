package ai.line.cpp

import androidx.annotation.Keep

/**
 * Kept from shrinking and static so native code can look it up and call it by name.
 */
@Keep
object APTrackerForJNI {
    @JvmStatic
    fun event(ec: String, ea: String, el: String, value: Int) {
        event(ec, ea, el, value, HashMap())
    }

    @JvmStatic
    fun event(ec: String, ea: String, el: String, value: Int, map: Map<String, String>) {
        // Events from native code are accepted but not forwarded anywhere
    }
}

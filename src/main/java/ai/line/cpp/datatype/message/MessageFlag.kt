/*
 * Tests message flags: isOnline needs exactly 0, while isOffline checks bit 16, so FAILTODELIVER
 * (48) also counts as offline.
 */
package ai.line.cpp.datatype.message

object MessageFlag {

    const val ONLINE = 0
    const val OFFLINE = 16
    const val SYSTEM = 32
    const val FAILTODELIVER = 48

    fun isOnline(flag: Int): Boolean {
        return flag == ONLINE
    }

    fun isOffline(flag: Int): Boolean {
        return flag and OFFLINE == OFFLINE
    }
}

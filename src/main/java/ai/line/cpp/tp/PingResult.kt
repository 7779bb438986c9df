package ai.line.cpp.tp

/**
 * Returned by cppClientPing, which may return null. The defaults are result 0, no address and port
 * 0.
 */
class PingResult {
    /**
     * Gets the result code of the ping.
     *
     * type: int
     */
    val result = 0

    /**
     * Gets the server address of the ping result.
     *
     * type: String
     */
    val serverAddress: String? = null

    /**
     * Gets the port of the ping result.
     *
     * type: int
     */
    val port = 0
}

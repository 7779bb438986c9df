/*
 * Carries the outcome of a call: an error code, a reason, a command tag, a cookie and a result.
 * toString joins them into one line for logging.
 */
package ai.line.cpp.datatype

public class ALRestCallBase {
    // contains error code, command tag and command cookie.
    public var errCode: Int = 0
        /**
         * Any code can read errCode, but only setErrorCode can change it.
         */
        private set
    public var reason: String? = null
    public var commandTag: Int = 0
    public var commandCookie: Int = 0
    public var result: Int = 0

    public fun setErrorCode(errCode: Int) {
        this.errCode = errCode
    }

    override fun toString() =
            " error code : $errCode reason : $reason command tag : $commandTag " +
                    "command cookie : $commandCookie result : $result"
}

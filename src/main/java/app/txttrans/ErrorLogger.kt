/*
 * A string callback whose invoke ignores the message and does nothing.
 */
package app.txttrans

object ErrorLogger : (String) -> Unit {
    override fun invoke(errorMsg: String) {
    }
}

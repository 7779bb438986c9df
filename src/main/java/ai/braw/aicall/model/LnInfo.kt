/*
 * Holds an asrLn and transLn pair, and getShowText returns one of them based on isOpenTran.
 */
package ai.braw.aicall.model

data class LnInfo(
    val asrLn: String?,
    val transLn: String?
) {
    fun getShowText(isOpenTran: Boolean): String? {
        return if (isOpenTran) {
            transLn
        } else {
            asrLn
        }
    }
}

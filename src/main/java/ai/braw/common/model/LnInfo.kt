/*
 * Holds two nullable text lines; getShowText returns transLn when translation is enabled,
 * otherwise asrLn.
 */
package ai.braw.common.model

data class LnInfo(
    val asrLn: String?,
    val transLn: String?,
) {
    /** 是否显示翻译 */
    fun getShowText(isOpenTran: Boolean): String? {
        return if (isOpenTran) {
            transLn
        } else {
            asrLn
        }
    }

}

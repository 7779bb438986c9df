package ai.braw.aicall.model

import androidx.annotation.Keep

@Keep
class CollectInfo(
    var infoType: String?,
    var infoName: String?,
    var displayName: String?,
    var infoTrans: String?,
    var infoFormat: String?,
    var isAutoReply: Int?,
    var asrLn: String? = null,
    var transLn: String? = null,
    var needTrans: Boolean = false
) {
    // Falls back to the translation language when no ASR language is set.
    fun getNewAsrLn(): String {
        // Null and empty count as unset alike; if both languages are unset, the result is an empty
        // string, never null.
        if (asrLn.isNullOrEmpty())
            return transLn.orEmpty()
        return asrLn.orEmpty()
    }

    // Falls back to the ASR language when no translation language is set.
    fun getNewTransLn(): String {
        if (transLn.isNullOrEmpty())
            return asrLn.orEmpty()
        return transLn.orEmpty()
    }

    /** getNewAsrLn() as a Kotlin property (the pre-intent view reads item.newAsrLn). */
    @get:JvmName("newAsrLnValue")
    val newAsrLn: String
        get() = getNewAsrLn()

    /** getNewTransLn() as a Kotlin property. */
    @get:JvmName("newTransLnValue")
    val newTransLn: String
        get() = getNewTransLn()
}

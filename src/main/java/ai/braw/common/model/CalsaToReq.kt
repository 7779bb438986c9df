/*
 * Immutable payload of a photo string, its name, transactionId and languages; sourceLang defaults
 * to null.
 */
package ai.braw.common.model

data class CalsaToReq(
    val photoBase64: String,
    val photoName: String,
    val transactionId: Long,
    val transLang: String,
    val sourceLang: String? = null
)

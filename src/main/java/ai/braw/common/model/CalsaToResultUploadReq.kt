/*
 * Mutable record of a transactionId, an image URL and four cost times; every field is reassignable
 * after construction.
 */
package ai.braw.common.model

data class CalsaToResultUploadReq(
    var transactionId: Long,
    var transImageUrl: String,
    var uploadImageCostTime: Long,
    var ocrCostTime: Long,
    var transCostTime: Long,
    var totalCostTime: Long
)

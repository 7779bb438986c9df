/*
 * Holds two nullable strings, auConte and auReply, both defaulting to null.
 */
package ai.braw.common.model

data class auDetail(
    var auConte: String?=null,
    var auReply: String?=null,
)

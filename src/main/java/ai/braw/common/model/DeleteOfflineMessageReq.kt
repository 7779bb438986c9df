/*
 * Request listing the integer ids to delete; the list is non-null and read-only.
 */
package ai.braw.common.model

data class DeleteOfflineMessageReq(
    val deleteIds: List<Int>,
)

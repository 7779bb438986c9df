/*
 * Wraps the list of offline push messages returned in one response.
 */
package ai.braw.common.model

data class OfflineResponseData(val offlineMsgVos: List<OfflineMsgData>)

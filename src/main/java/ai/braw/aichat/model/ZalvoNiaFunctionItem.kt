/*
 * Ties a ZalvoNiaType to Int icon and text values; topRightIcon may be null.
 */
package ai.braw.aichat.model

class ZalvoNiaFunctionItem(
    val itemType: ZalvoNiaType,
    val icon: Int,
    val title: Int,
    val subTitle: Int,
    val topRightIcon: Int? = null,
)

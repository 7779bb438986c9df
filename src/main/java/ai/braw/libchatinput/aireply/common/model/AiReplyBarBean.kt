/*
 * Mutable bar item state: id, title, selection and enabled flags.
 */
package ai.braw.libchatinput.aireply.common.model

data class AiReplyBarBean(
    var id: String,
    var titleResId: Int = 0,
    var title: String = "",
    var isSelect: Boolean = false,
    var isEnable: Boolean = false
)

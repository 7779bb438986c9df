package drarevio

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.common.base.adapter.BaseViewHolder
import app.ui.binding2.AbstractCountdownBinding
import app.util.intDpToPx

/**
 * Sizes the icon area beside a face translation message: the expand (play) icon and the
 * countdown ring get a square of iconSizeDp dp (18 for the play icon, 26 for the ring).
 */
object MessageBinder {
    @JvmStatic
    fun bindMessage(item: TableFaceTranslationMessage, holder: BaseViewHolder<*>, iconSizeDp: Int) {
        val binding = holder.binding as? AbstractCountdownBinding ?: return
        val size = binding.root.context.intDpToPx(iconSizeDp)
        listOf(binding.ivExpandIcon, binding.countdownView).forEach { view ->
            val lp = view.layoutParams ?: return@forEach
            if (lp.width != size || lp.height != size) {
                lp.width = size
                lp.height = size
                view.layoutParams = lp
            }
        }
    }
}

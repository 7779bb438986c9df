package app.subscribe

import ai.braw.common.base.adapter.BaseViewHolder
import app.ui.binding3.ConstraintTextBindingBase

/**
 * Sizes an option row of OptionListAdapter to 60/252 of its width.
 * Un-merged from app.subscribe.TaskDispatcher (taskType 0); params as it passed them.
 */
class OptionRowHeightTask(
    @JvmField val params: Any?
) : java.lang.Runnable {

    override fun run() {
            val baseBinding = (params as BaseViewHolder<*>).binding as ConstraintTextBindingBase
            val vWidth = baseBinding.rootLayout.width
            val childHeight = vWidth * 60 / 252
            val layoutParams = baseBinding.rootLayout.layoutParams
            layoutParams.height = childHeight
            baseBinding.rootLayout.layoutParams = layoutParams
    }
}

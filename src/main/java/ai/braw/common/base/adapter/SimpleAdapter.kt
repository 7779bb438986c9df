/*
 * Adapter whose subclasses supply only a layout id per view type. Each holder is built by
 * inflating that layout through the base class's data-binding helper and wrapping the binding in a
 * BaseViewHolder.
 */
package ai.braw.common.base.adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

abstract class SimpleAdapter<T : ViewDataBinding> : BaseAdapter<BaseViewHolder<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        getViewHolder(parent, viewType)

    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val layout: Int = setViewHolderLayout(parent, viewType)
        return BaseViewHolder(getDataBinding(parent, layout))
    }

    /**
     * Returns the layout resource for the view type, and the binding inflated from it is treated
     * as T.
     */
    abstract fun setViewHolderLayout(parent: ViewGroup, viewType: Int): Int
}

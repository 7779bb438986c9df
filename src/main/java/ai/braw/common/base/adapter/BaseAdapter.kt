/*
 * Base RecyclerView adapter that hands view-holder creation to subclasses through getViewHolder.
 * It also offers a helper that inflates a data-binding layout for a holder's row, without
 * attaching it to the parent.
 */
package ai.braw.common.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T : BaseViewHolder<out ViewDataBinding>> : RecyclerView.Adapter<T>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T =
        getViewHolder(parent, viewType)

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): T

    /**
     * K is not checked against the layout at runtime, so the caller must pick the binding class
     * generated for that layout, or the cast fails where the result is used.
     */
    open fun <K : ViewDataBinding> getDataBinding(parent: ViewGroup, layout: Int): K {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        return binding as K
    }
}

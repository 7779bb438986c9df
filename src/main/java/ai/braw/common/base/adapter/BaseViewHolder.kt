/*
 * RecyclerView view holder that keeps a data binding and uses the binding's root view as its row.
 */
package ai.braw.common.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T : ViewDataBinding> constructor(val binding: T) :
    RecyclerView.ViewHolder(binding.root)

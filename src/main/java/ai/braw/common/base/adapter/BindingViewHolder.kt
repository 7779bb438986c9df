package ai.braw.common.base.adapter

import androidx.recyclerview.widget.RecyclerView

import binding.BindingRoot

/**
 * Adapters cast binding to their concrete type when binding items.
 */
class BindingViewHolder(val binding: BindingRoot) : RecyclerView.ViewHolder(binding.root)

/*
 * View holder for any view binding, using the binding's root as its row view.
 */
package ai.braw.common.base.adapter

import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBinding

class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

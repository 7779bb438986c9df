/*
 * List adapter for one row type: subclasses create a view binding for each holder and fill it in
 * bindItem. The base class keeps the item list and wires click and long-click handlers on each
 * row's root view. Replacing the list through updateDatas redraws every row.
 */
package ai.braw.common.base.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBinding

abstract class SingleTypeAdapter<T, B>(private var mDataList: List<T>) :
    RecyclerView.Adapter<BindingViewHolder>() {

    fun updateDatas(dataList: List<T>) {
        mDataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Returning false leaves a long press unconsumed, so a subclass returns true to consume it.
     */
    open fun onItemLongClick(
        holder: BindingViewHolder,
        binding: B,
        data: T,
        position: Int
    ): Boolean = false

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // holder.binding is cast to B without a check, so createViewDataBinding must return a B.
        bindItem(holder, holder.binding as B, mDataList[position], position)
        holder.binding.root.setOnClickListener {
            // The item is read from whatever list mDataList holds at the moment of the click.
            onItemClick(holder, holder.binding as B, mDataList[position], position)
        }
        holder.binding.root.setOnLongClickListener {
            onItemLongClick(holder, holder.binding as B, mDataList[position], position)
        }

    }

    open fun onItemClick(holder: BindingViewHolder, binding: B, data: T, position: Int) {

    }

    override fun getItemCount(): Int = mDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(createViewDataBinding(parent))

    abstract fun createViewDataBinding(parent: ViewGroup): ViewBinding


    abstract fun bindItem(holder: BindingViewHolder, binding: B, data: T, position: Int)
}

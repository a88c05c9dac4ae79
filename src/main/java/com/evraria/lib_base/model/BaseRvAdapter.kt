/*
 * Turns a list into RecyclerView rows. Subclasses supply a binding for each row and fill it from
 * its item. The base class counts the rows, places the footer and redraws. Every change to the
 * list, the footer or the selection ends in notifyDataSetChanged, so the whole list is rebound
 * each time and no single row is animated.
 */
package com.evraria.lib_base.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evraria.lib_base.BaseApplication

/**
 * A list adapter over view bindings: one row per item of dataList, then the footer row if one was
 * set. Clicks reach the listener given to setOnListClickListener.
 */
abstract class BaseRvAdapter<T, VB : ViewBinding>(var dataList: MutableList<T> = mutableListOf()) :
    RecyclerView.Adapter<BaseRvAdapter.BindingHolder>() {

    /**
     * Reading this before setOnListClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mItemClickListener: OnListClickListener<T>
    /**
     * Starts at -1, which matches no row index. The base class only stores it and redraws when it
     * changes.
     */
    var sSelectPosition = -1
    private var footerView: ViewBinding? = null

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * For example, 3 items plus a footer give 4 rows, and 3 items with no footer give 3.
     */
    override fun getItemCount() = dataList.size + if (footerView == null) 0 else 1

    /**
     * With 3 items, positions 0 to 2 are item rows (type 0) and position 3 is the footer.
     */
    override fun getItemViewType(position: Int) = if (position < dataList.size) 0 else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // FOOTER only arises when footerView is set, so the !! holds here. Footer rows reuse that
        // one binding instead of inflating a new one.
        return BindingHolder(
            if (viewType == FOOTER) footerView!! else getViewBinding(viewType, LayoutInflater.from(parent.context), parent)
        )
    }

    /**
     * The cast holds because item rows are always created by getViewBinding, which returns a VB.
     * The footer row is skipped because it has no entity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        if (position < dataList.size) {
            bindView(holder.binding as VB, dataList[position], position)
        }
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list become the adapter's
     * data.
     */
    fun refreshData(list: MutableList<T>) {
        dataList = list
        notifyDataSetChanged()
    }

    fun addItem(item: T) {
        dataList.add(item)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // A position outside dataList throws IndexOutOfBoundsException before any redraw.
        dataList.removeAt(position)
        notifyDataSetChanged()
    }

    fun setFooterView(binding: ViewBinding) {
        footerView = binding
        notifyDataSetChanged()
    }

    fun setOnListClickListener(listener: OnListClickListener<T>) {
        mItemClickListener = listener
    }

    fun setSelectPosition(position: Int) {
        sSelectPosition = position
        notifyDataSetChanged()
    }

    fun toastShort(msg: String) = BaseApplication.toastShort(msg)

    interface OnListClickListener<T> {
        fun itemClick(view: View, position: Int, data: T)

        fun onItemLongClick(itemView: View, position: Int, data: T): Boolean = false
    }

    private companion object {
        /**
         * Item rows use view type 0, so this value keeps the footer apart from them.
         */
        const val FOOTER = 1
    }
}

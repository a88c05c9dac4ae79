/*
 * Binds each saved wheel entity to a list row that shows its title. Taps on the row or on its
 * ivCompile icon, and long presses on the row, are passed to the base adapter's mItemClickListener
 * together with the bound position and entity.
 */
package com.evraria.turntable.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.turntable.databinding.AdapterFjTurntableContentBinding
import com.evraria.turntable.entity.FjTurntableEntity

class FjTurntableListAdapter(context: Context) :
    BaseRvAdapter<FjTurntableEntity, AdapterFjTurntableContentBinding>() {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterFjTurntableContentBinding {
        return AdapterFjTurntableContentBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: AdapterFjTurntableContentBinding,
        entity: FjTurntableEntity,
        position: Int
    ) {
        binding.tvTitle.text = entity.title

        // The row and ivCompile both call the same itemClick, so the view argument is the only way
        // the listener can tell the two taps apart.
        binding.root.setOnClickListener { view ->
            mItemClickListener.itemClick(view, position, entity)
        }
        binding.ivCompile.setOnClickListener { view ->
            mItemClickListener.itemClick(view, position, entity)
        }
        // The Boolean returned by onItemLongClick is handed back to Android to say whether the
        // long press was consumed.
        binding.root.setOnLongClickListener { view ->
            mItemClickListener.onItemLongClick(view, position, entity)
        }
    }
}

/*
 * Lists four fixed entries, each a label and a drawable id, for picking a shutdown image, and
 * marks the selected row. Each bind sets the label and icon and shows ivSelect only on the row
 * whose position equals sSelectPosition. On click, the row records its position through
 * setSelectPosition and then passes the view, position and pair to mItemClickListener.
 */
package com.evraria.function_fj_simulation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evraria.function_fj_simulation.R
import com.evraria.function_fj_simulation.databinding.AdapterFjSimulationShutdownBinding
import com.evraria.lib_base.model.BaseRvAdapter

class FjSimulationShutdownAdapter(context: Context) : BaseRvAdapter<Pair<String, Int>, ViewBinding>(
    mutableListOf(
        "华为" to R.drawable.ic_fj_simulation_shutdown_hua,
        "小米" to R.drawable.ic_fj_simulation_shutdown_mi,
        "OPPO" to R.drawable.ic_fj_simulation_shutdown_oppo,
        "VIVO" to R.drawable.ic_fj_simulation_shutdown_vivo
    )
) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ) = AdapterFjSimulationShutdownBinding.inflate(from, parent, false)

    override fun bindView(binding: ViewBinding, item: Pair<String, Int>, position: Int) {
        // The base class supplies a general ViewBinding; the cast holds because getViewBinding
        // always inflates this binding type.
        bindView(binding as AdapterFjSimulationShutdownBinding, item, position)
    }

    protected fun bindView(
        binding: AdapterFjSimulationShutdownBinding,
        entity: Pair<String, Int>,
        position: Int
    ) {
        binding.tvChannel.text = entity.first
        binding.ivChannel.setImageResource(entity.second)
        if (sSelectPosition == position) {
            binding.ivSelect.visibility = View.VISIBLE
        } else {
            binding.ivSelect.visibility = View.GONE
        }
        // The position captured at bind time is recorded as the selection before the click
        // listener receives it.
        binding.root.setOnClickListener { view ->
            setSelectPosition(position)
            mItemClickListener.itemClick(view, position, entity)
        }
    }
}

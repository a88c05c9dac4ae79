/*
 * Shows each option of a wheel as an editable row whose text is the pair's first value, and writes
 * edits back into the adapter's dataList. The delete icon removes a row through removeItem unless
 * that would leave fewer than two options. A TextWatcher is attached to a field only while it has
 * focus and is detached when focus leaves. Edits are therefore written only while the user is
 * typing in that row, and not when setText fills a row during binding.
 */
package com.evraria.turntable.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.turntable.databinding.AdapterFjTurntableAddBinding

class FjTurntableOptionAdapter(context: Context) :
    BaseRvAdapter<Pair<String, String>, AdapterFjTurntableAddBinding>() {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterFjTurntableAddBinding {

        return AdapterFjTurntableAddBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: AdapterFjTurntableAddBinding,
        entity: Pair<String, String>,
        position: Int
    ) {
        binding.etContent.setText(entity.first)

        binding.ivDelete.setOnClickListener {
            // This is the count after a removal. With three options, two would remain, so the row
            // is removed. With two options, one would remain, so a toast is shown instead.
            if (dataList.size - 1 < 2) {
                toastShort("选项最少两个哦～")
                return@setOnClickListener
            }
            removeItem(position)
            LogUtils.json(dataList)
        }

        val listener = object : EditListenText {
            override fun editText(content: String) {
                // The position is the one captured at bind time. The whole pair is replaced and
                // its second value is always set to an empty string.
                dataList[position] = content to ""
            }
        }
        // 同一个监听实例，失去焦点时才能移除
        val watcher = EditListener(listener)
        binding.etContent.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                LogUtils.d(position)
                binding.etContent.addTextChangedListener(watcher)
            } else {
                binding.etContent.removeTextChangedListener(watcher)
            }
        }
    }

    private interface EditListenText {
        fun editText(content: String)
    }

    /**
     * Only afterTextChanged does any work, and it forwards only non-empty text. Clearing a field
     * therefore leaves its last non-empty value in dataList.
     */
    private class EditListener(private val editListener: EditListenText) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            val editNull = s.isNotEmpty()
            if (editNull) {
                editListener.editText(s.toString())
            }
        }


    }

}

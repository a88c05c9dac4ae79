/*
 * Creates a new turntable or edits an existing one. The screen reads a turntable id from its
 * launch intent and asks the view model for that record. The observer then either loads the record
 * into the title field and option list or prepares a blank entity. The title bar's right button
 * checks the input, copies the title and the adapter's options into that entity, and inserts or
 * updates it. `sIsUpdate` and `turntableEntity` are set only by that observer, so a save cannot
 * happen until the query has answered.
 */
package com.evraria.turntable.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.turntable.adapter.FjTurntableOptionAdapter
import com.evraria.turntable.databinding.ActivityFjTurntableAddBinding
import com.evraria.turntable.databinding.AdapterFjTuretableAddFootBtnBinding
import com.evraria.turntable.entity.FjTurntableEntity
import com.evraria.turntable.model.FjTurntableViewModel
import com.evraria.turntable.room.FjTurntableDataBase
import com.evraria.turntable.room.FjTurntableViewModelFactory
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder

class FjTurntableAddActivity :
    BaseViewModelActivity<ActivityFjTurntableAddBinding, FjTurntableViewModel>() {

    companion object {
        /**
         * `id` is put under the same key that `initView` reads. The list screen's add button
         * passes the default 0. Any id whose query returns null leads to a new, blank turntable.
         */
        fun start(context: Context, id: Int = 0) {
            context.startActivity(
                Intent(context, FjTurntableAddActivity::class.java)
                    .putExtra("TURNTABLE_ID_KEY", id)
            )
        }
    }

    /**
     * Set to true only when the query finds a stored record. It decides between update and insert
     * on save.
     */
    private var sIsUpdate = false
    private lateinit var turntableEntity: FjTurntableEntity
    private val optionAdapter: FjTurntableOptionAdapter by lazy {
        FjTurntableOptionAdapter(this)
    }

    override fun createViewBinding(): ActivityFjTurntableAddBinding {
        return ActivityFjTurntableAddBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): FjTurntableViewModel {
        return ViewModelProvider(
            this,
            FjTurntableViewModelFactory(FjTurntableDataBase.getDataBase().dao())
        )[FjTurntableViewModel::class.java]
    }

    override fun initView() {
        val id = getInt("TURNTABLE_ID_KEY")

        binding.rvList.adapter = optionAdapter
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // Until this observer first fires, turntableEntity is unset, and a save tap is ignored.
        model.queryTurntable(id).observe(this) {

            // A null result means there is no stored turntable for this id. A blank entity is
            // built instead, so saving inserts a new row.
            if (it != null) {
                sIsUpdate = true
                turntableEntity = it
                binding.etTitle.setText(turntableEntity.title)
                optionAdapter.refreshData(it.contentList)
            } else {
                sIsUpdate = false
                turntableEntity = FjTurntableEntity("", ArrayList())
            }
        }

        AdapterFjTuretableAddFootBtnBinding.inflate(
            layoutInflater, binding.rvList, false
        ).apply {
            optionAdapter.setFooterView(this)
            root.setOnClickListener {
                // Checks the count after the tap: with 10 options, 10 + 1 > 10, so the tap is
                // refused. Ten options is the most allowed.
                if (optionAdapter.dataList.size + 1 > 10) {
                    toastShort("最多十个选项")
                    return@setOnClickListener
                }
                // Each new option starts as a pair of empty strings, filled in by the adapter's
                // rows.
                optionAdapter.addItem("" to "")
            }
        }
    }

    override fun onRightClick(view: TitleBar) {
        if (!::turntableEntity.isInitialized) return
        turntableEntity.title = binding.etTitle.text.toString()
        if (turntableEntity.title.isEmpty()) {
            toastShort("请输入标题")
            return
        }

        // An empty list gets its own message before the general minimum check. Zero options hits
        // this branch, and one option hits the next.
        if (optionAdapter.dataList.size <= 0) {
            toastShort("请添加选项")
            return
        }

        if (optionAdapter.dataList.size < 2) {
            toastShort("请输入大于或等于两个选项")
            return
        }

        CSJAdMangeHolder.loadInterstitialClickFullAd(this)
        // The options are read from the adapter only at save time, so edits made in the list are
        // included.
        turntableEntity.contentList = optionAdapter.dataList
        if (sIsUpdate) {
            model.updateTurntable(turntableEntity)
        } else {
            model.insertTurntable(turntableEntity)
        }
        finish()
    }

}

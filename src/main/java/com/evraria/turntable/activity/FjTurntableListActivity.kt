/*
 * Lists every stored turntable and lets the user pick, edit, delete or add one. The view model's
 * query feeds the adapter whenever it emits. A single click listener handles both the row and its
 * edit icon. Picking a row saves its id under `TURNTABLE_DECISION_KEY`, posts an `EventBus` event
 * with that id, and closes the screen. A long press asks for confirmation before deleting, and the
 * title bar's right button opens the editor for a new turntable.
 */
package com.evraria.turntable.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.evraria.lib_base.entity.EventEntity
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.utils.MmkvUtils
import com.evraria.turntable.R
import com.evraria.turntable.adapter.FjTurntableListAdapter
import com.evraria.turntable.databinding.ActivityFjTurntableListBinding
import com.evraria.turntable.entity.FjTurntableEntity
import com.evraria.turntable.model.FjTurntableViewModel
import com.evraria.turntable.room.FjTurntableDataBase
import com.evraria.turntable.room.FjTurntableViewModelFactory
import com.kongzue.dialogx.dialogs.MessageDialog
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder
import org.greenrobot.eventbus.EventBus

class FjTurntableListActivity :
    BaseViewModelActivity<ActivityFjTurntableListBinding, FjTurntableViewModel>() {
    private val listAdapter: FjTurntableListAdapter by lazy {
        FjTurntableListAdapter(this)
    }

    override fun createViewBinding(): ActivityFjTurntableListBinding {
        return ActivityFjTurntableListBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): FjTurntableViewModel {
        return ViewModelProvider(
            this,
            FjTurntableViewModelFactory(FjTurntableDataBase.getDataBase().dao())
        )[FjTurntableViewModel::class.java]
    }

    override fun initView() {

        binding.rvList.adapter = listAdapter
        binding.rvList.layoutManager = LinearLayoutManager(this)
        model.queryTurntable().observe(this) {
            // Each emission replaces the adapter's whole list with the current query result.
            listAdapter.refreshData(it as MutableList<FjTurntableEntity>)
        }
        listAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<FjTurntableEntity> {
            override fun itemClick(view: View, position: Int, data: FjTurntableEntity) {
                // The ad call runs before the branch, so both editing and picking trigger it.
                CSJAdMangeHolder.loadInterstitialClickFullAd(this@FjTurntableListActivity)
                // The same callback fires for the edit icon and for the rest of the row. The
                // clicked view's id tells them apart: only the edit icon opens the editor, and
                // every other click counts as picking the turntable.
                if (view.id == R.id.ivCompile) {
                    FjTurntableAddActivity.start(this@FjTurntableListActivity,data.id)
                    return
                }
                // The pick is both saved to storage and broadcast with `EVENT_CHANGE_DATA`.
                // Subscribers therefore hear about it at once, and the stored id remains available
                // after this screen finishes.
                MmkvUtils.save("TURNTABLE_DECISION_KEY",data.id)
                EventBus.getDefault().post(EventEntity(model.EVENT_CHANGE_DATA, data.id))
                finish()
            }

            override fun onItemLongClick(itemView: View, position: Int, data: FjTurntableEntity): Boolean {
                // Deletion waits for the OK button of a dialog that shows the turntable's title.
                // Dismissing the dialog any other way leaves the record in place.
                MessageDialog.show("是否删除", data.title, "确定").
                setOkButton { baseDialog, v ->
                    model.deleteTurntable(data)
                    false
                }
                return true
            }
        })
    }

    override fun onRightClick(view: TitleBar) {
        CSJAdMangeHolder.loadInterstitialClickFullAd(this)
        // No id is passed, so the editor gets the default 0 and starts from its not-found path.
        FjTurntableAddActivity.start(this)
    }
}

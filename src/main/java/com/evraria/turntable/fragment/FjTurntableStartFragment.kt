/*
 * Shows the currently chosen wheel and spins it. When the view is created it registers with
 * EventBus and loads the wheel whose id is stored under TURNTABLE_DECISION_KEY, with a default of
 * 1. It then puts that wheel's option names into rotatePan. Tapping the pointer spins
 * luckpanLayout, and when the animation ends tvResult shows the entry of turntableDecisionList at
 * the returned index. An EventEntity carrying the view model's EVENT_CHANGE_DATA code switches the
 * page to another wheel id. The pointer and settings taps both first load an interstitial ad
 * through CSJAdMangeHolder.
 */
package com.evraria.turntable.fragment

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.evraria.lib_base.entity.EventEntity
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.utils.MmkvUtils
import com.evraria.turntable.activity.FjTurntableListActivity
import com.evraria.turntable.databinding.FragmentFjTurntableStartBinding
import com.evraria.turntable.entity.FjTurntableEntity
import com.evraria.turntable.model.FjTurntableViewModel
import com.evraria.turntable.room.FjTurntableDataBase
import com.evraria.turntable.room.FjTurntableViewModelFactory
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FjTurntableStartFragment :
    BaseViewModelFragment<FragmentFjTurntableStartBinding, FjTurntableViewModel>() {

    /**
     * These starting options fill the list until a query returns a wheel. They are kept as-is when
     * the query returns null.
     */
    private var turntableDecisionList = mutableListOf(
        "酸辣鸡杂",
        "辣椒炒蛋",
        "红烧猪蹄",
        "清炒莴苣",
        "爆炒鱿鱼"
    )

    /**
     * The query of the wheel on show.
     */
    private var turntableQuery: LiveData<FjTurntableEntity>? = null

    override fun createViewBinding(): FragmentFjTurntableStartBinding {
        return FragmentFjTurntableStartBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): FjTurntableViewModel {
        return ViewModelProvider(
            this,
            FjTurntableViewModelFactory(FjTurntableDataBase.getDataBase().dao())
        ).get(
            FjTurntableViewModel::class.java
        )
    }

    override fun initView(view: View) {
        // This registration is paired with the unregister call in onDestroyView, so events arrive
        // only while the view exists.
        EventBus.getDefault().register(this)
        //默认查询id为1的数据
        queryEntity(MmkvUtils.get("TURNTABLE_DECISION_KEY", 1))
        binding.luckpanLayout.setAnimationEndListener { index ->
            binding.tvResult.visibility = View.VISIBLE
            // The index is looked up in the list that was last passed to rotatePan by the query
            // observer.
            binding.tvResult.text = turntableDecisionList[index]
        }
        binding.ivPointer.setOnClickListener {
            CSJAdMangeHolder.loadInterstitialClickFullAd(requireActivity())
            binding.luckpanLayout.rotate(-1, 500)
        }
        binding.tvSetting.setOnClickListener {
            CSJAdMangeHolder.loadInterstitialClickFullAd(requireActivity())
            startOrdinaryJump(FjTurntableListActivity::class.java)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(eventBusEntity: EventEntity) {
        if (eventBusEntity.code == model.EVENT_CHANGE_DATA) {
            // The payload is converted with toString().toInt(), so a non-numeric value throws
            // NumberFormatException.
            queryEntity(eventBusEntity.data.toString().toInt())
        }
    }

    private fun queryEntity(id: Int) {
        // The previous query stops updating the page, so only the selected wheel is shown.
        turntableQuery?.removeObservers(viewLifecycleOwner)
        turntableQuery = model.queryTurntable(id)
        turntableQuery?.observe(viewLifecycleOwner) {
            if (it != null) {
                // The list is cleared in place, so after a wheel loads it holds only that wheel's
                // options, in stored order.
                turntableDecisionList.clear()
                binding.tvTitle.text = it.title
                it.contentList.forEach {
                    turntableDecisionList.add(it.first ?: "")
                }
            } else {
                // The defaults are restored only when the list is empty, for example after a
                // loaded wheel had no options. At startup the list already holds five items, so a
                // null result for id 1 keeps those five and leaves the title unchanged.
                turntableDecisionList = if (turntableDecisionList.size <= 0) {
                    binding.tvTitle.text = "今天吃什么"
                    mutableListOf(
                        "酸辣鸡杂",
                        "辣椒炒蛋",
                        "红烧猪蹄",
                        "清炒莴苣",
                        "爆炒鱿鱼"
                    )
                } else {
                    turntableDecisionList
                }
            }
            // This runs on every emission, including null, so the pan is always redrawn from the
            // current list.
            binding.rotatePan.setNames(turntableDecisionList)
        }
    }

    /**
     * Unregistering here matches the registration in initView. A new view registers again when it
     * is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

}

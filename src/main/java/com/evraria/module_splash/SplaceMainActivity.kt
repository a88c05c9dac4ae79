/*
 * Hosts four fragments in a ViewPager2 with swiping turned off, so pages are switched by the
 * bottom navigation bar. Menu item ids map to page indices 0 to 3. A page-change callback checks
 * the matching menu item, keeping the bar and pager in step. Each time the activity resumes, it
 * asks the ad holder to load an interstitial ad.
 */
package com.evraria.module_splash

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evraria.function_fj_simulation.fragment.FjSimulationCallFragment
import com.evraria.function_fj_simulation.fragment.FjSimulationShutdownFragment
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.fragment.MainMineFragment
import com.evraria.module_splash.databinding.ActivitySplaceMainBinding
import com.evraria.turntable.fragment.FjTurntableStartFragment
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder

class SplaceMainActivity : BaseViewModelActivity<ActivitySplaceMainBinding, BaseViewModel>(){
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivitySplaceMainBinding {
        return ActivitySplaceMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val fragments = mutableListOf<Fragment>()

        // 添加页面
        fragments.add(FjSimulationCallFragment())
        // List order sets the page index, so it must match both the navigation listener's indices
        // and the menu's item order used in onPageSelected.
        fragments.add(FjSimulationShutdownFragment())
        fragments.add(FjTurntableStartFragment())
        fragments.add(MainMineFragment())

        // 禁用默认内边距，让页面延伸到导航栏下方
        binding.navView.setOnApplyWindowInsetsListener(null)

// 设置标签显示模式为始终显示
        binding.navView.labelVisibilityMode = BottomNavigationView.LABEL_VISIBILITY_LABELED

        // A null tint list lets the icons draw in their own colors instead of a tint.
        binding.navView.itemIconTintList = null

        binding.navView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> binding.vpViewPager.setCurrentItem(0, false)
                R.id.navigation_shutdown -> binding.vpViewPager.setCurrentItem(1, false)
                R.id.navigation_turntable -> binding.vpViewPager.setCurrentItem(2, false)
                R.id.navigation_mine -> binding.vpViewPager.setCurrentItem(3, false)
            }
            // Returning true marks the tapped item as selected; an id outside these four is still
            // selected but leaves the page unchanged.
            true
        }

        // 禁止 ViewPager2 滑动
        binding.vpViewPager.isUserInputEnabled = false
        // 缓存页面数量
        binding.vpViewPager.offscreenPageLimit = fragments.size

        // 设置适配器
        binding.vpViewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the instances built in initView rather than new ones per call.
                return fragments[position]
            }
        }

        // 将 ViewPager2 与 BottomNavigationView 绑定
        binding.vpViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getItem(position) fails if the menu has fewer items than the page count.
                binding.navView.menu.getItem(position).isChecked = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the background.
        CSJAdMangeHolder.getInstance().loadInterstitialFullAd(this@SplaceMainActivity)
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}

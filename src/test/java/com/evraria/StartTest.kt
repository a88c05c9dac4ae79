/*
 * Starts the app from the package's launcher intent and checks the main screen. It opens on page 0
 * with the home tab checked and logs an interstitial request on resume. The test then selects each
 * tab and looks for that tab's fragment on screen. It also changes the page directly and expects
 * the matching tab to be checked.
 */
package com.evraria

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.evraria.function_fj_simulation.fragment.FjSimulationCallFragment
import com.evraria.function_fj_simulation.fragment.FjSimulationShutdownFragment
import com.evraria.module_main.fragment.MainMineFragment
import com.evraria.module_splash.R
import com.evraria.module_splash.SplaceMainActivity
import com.evraria.turntable.fragment.FjTurntableStartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class StartTest : AppTestSupport() {

    @Test
    fun appStartsOnCallPageAndEachTabBringsItsPage() {
        val context = RuntimeEnvironment.getApplication()
        // The launcher intent comes from the manifest; !! fails the test if the package declares
        // none.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = launch(SplaceMainActivity::class.java, launcher)
        val binding = activity.binding
        assertEquals(0, binding.vpViewPager.currentItem)
        assertTrue(binding.navView.menu.findItem(R.id.navigation_home).isChecked)
        // onResume asked for an interstitial
        assertTrue(ShadowLog.getLogsForTag("GroFullScreenVideoAd").any { it.msg.startsWith("Full ID:") })

        // Home comes last, so every tab, home included, is selected while coming from another tab.
        val pages = listOf(
            R.id.navigation_shutdown to FjSimulationShutdownFragment::class.java,
            R.id.navigation_turntable to FjTurntableStartFragment::class.java,
            R.id.navigation_mine to MainMineFragment::class.java,
            R.id.navigation_home to FjSimulationCallFragment::class.java
        )
        pages.forEachIndexed { _, (item, page) ->
            binding.navView.selectedItemId = item
            idle()
            // The pager keeps other pages' fragments alive, so only a resumed fragment whose view
            // is shown counts. single() fails if none or several match.
            val shown = activity.supportFragmentManager.fragments.single {
                it.isResumed && it.view?.isShown == true && it.javaClass == page
            }
            assertEquals(page, shown.javaClass)
        }

        // a page change checks its tab
        binding.vpViewPager.setCurrentItem(2, false)
        // Idling lets the pager's page-change callback run before the tab is checked.
        idle()
        assertTrue(binding.navView.menu.findItem(R.id.navigation_turntable).isChecked)
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MainMineFragment>().single()
        // The mine page's first child holds its heading text.
        assertEquals("我的", (mine.binding.root.getChildAt(0) as TextView).text.toString())
    }
}

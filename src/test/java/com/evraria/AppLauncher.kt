/*
 * Finds the launcher activity from the package manager's launch intent instead of naming it, and
 * starts it with that intent. It then prints the bottom navigation tabs, with the checked one in
 * brackets, followed by the page's visible text. The qualifier gives a 360 by 780 dp window, so
 * the visibility checks see a phone-sized screen.
 */
package com.evraria

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The README's start command: does the host's part under Robolectric. It starts the application
 * class and the launcher activity that the manifest names, then prints the first screen.
 */
@Config(qualifiers = "w360dp-h780dp")
class AppLauncher : AppTestSupport() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class name comes from the resolved component, so a change of launcher in the
        // manifest is followed.
        val activityClass = Class.forName(launcher.component!!.className)
        val activity = launch(activityClass.asSubclass(FragmentActivity::class.java), launcher)
        println("Started ${app.javaClass.name} and ${activityClass.name}")
        val root = activity.window.decorView
        val tabs = mutableListOf<String>()
        findAll(root).filterIsInstance<BottomNavigationView>().forEach { nav ->
            for (i in 0 until nav.menu.size()) {
                val item = nav.menu.getItem(i)
                // For example, a checked item titled Home prints as [Home].
                tabs.add(if (item.isChecked) "[${item.title}]" else "${item.title}")
            }
        }
        println("Tabs: ${tabs.joinToString("  ")}")
        println("Page:")
        // Keeps only TextViews that are shown and have some part on screen. Empty text falls back
        // to the hint, and lines equal to a tab title, brackets removed, are dropped.
        findAll(root).filter { it is TextView && it.isShown && it.getGlobalVisibleRect(Rect()) }
            .map { view -> (view as TextView).let { it.text.ifEmpty { it.hint ?: "" } }.toString() }
            .filter { it.isNotBlank() && it !in tabs.map { t -> t.trim('[', ']') } }
            .forEach { println("  $it") }
        activity.finish()
    }

    /**
     * Returns the view followed by all its descendants, each parent before its children.
     */
    private fun findAll(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()
}

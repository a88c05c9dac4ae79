/*
 * Exercises the turntable feature against the shared Room database: the wheel page on the
 * turntable tab, the list of stored wheels, and the wheel editor. Each test starts with wheel id
 * 1, "今天吃什么", holding the five options in dinner. Tests read and write that table through the dao
 * inside runBlocking on Dispatchers.IO. The screens update through Room queries running off the
 * main looper, so the UI checks poll with waitUntil. The selected wheel id is kept in MmkvUtils
 * under "TURNTABLE_DECISION_KEY".
 */
package com.evraria

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.utils.MmkvUtils
import com.evraria.module_splash.R
import com.evraria.module_splash.SplaceMainActivity
import com.evraria.turntable.activity.FjTurntableAddActivity
import com.evraria.turntable.activity.FjTurntableListActivity
import com.evraria.turntable.entity.FjTurntableEntity
import com.evraria.turntable.fragment.FjTurntableStartFragment
import com.evraria.turntable.room.FjTurntableDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class TurntableTest : AppTestSupport() {
    /**
     * These are the options of stored wheel 1, in the order the wheel and its editor keep them.
     */
    private val dinner = listOf("酸辣鸡杂", "辣椒炒蛋", "红烧猪蹄", "清炒莴苣", "爆炒鱿鱼")

    private fun dao() = FjTurntableDataBase.getDataBase().dao()

    /**
     * Returns the table as the query's Flow first emits it.
     */
    private fun wheels(): List<FjTurntableEntity> = runBlocking(Dispatchers.IO) { dao().queryTurntable().first() }

    private fun wheelPage(): FjTurntableStartFragment {
        val main = launch(SplaceMainActivity::class.java)
        main.binding.navView.selectedItemId = R.id.navigation_turntable
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<FjTurntableStartFragment>().single()
    }

    /**
     * Scrolls first because RecyclerView binds holders only near the visible range. It then waits,
     * because the adapter may fill only after a Room query.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Id 0 opens an empty editor, as the list's add button does. The wait on the private
     * turntableEntity makes sure the editor has finished loading before a test acts on it.
     */
    private fun editor(id: Int = 0): FjTurntableAddActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FjTurntableAddActivity::class.java)
            .putExtra("TURNTABLE_ID_KEY", id)
        val activity = launch(FjTurntableAddActivity::class.java, intent)
        val entity = FjTurntableAddActivity::class.java.getDeclaredField("turntableEntity").apply { isAccessible = true }
        waitUntil { entity.get(activity) != null }
        return activity
    }

    /**
     * The last row is the footer that adds an option, and the new option row appears just before
     * it. For example, with two options the list has 3 rows: tapping row 2 makes 4 rows, and row 2
     * is the new option.
     */
    private fun FjTurntableAddActivity.addOption(text: String) {
        val list = binding.rvList
        row(list, list.adapter!!.itemCount - 1).performClick()
        idle()
        val field = row(list, list.adapter!!.itemCount - 2).findViewById<EditText>(com.evraria.turntable.R.id.etContent)
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
    }

    private fun FjTurntableAddActivity.save() {
        // Child 2 is the title bar's right button, since the stub TitleBar adds left, title and
        // right in that order; here it saves.
        binding.titleBar.getChildAt(2).performClick()
        idle()
    }

    @Test
    fun wheelPageShowsTheStoredWheelAndTheOptionUnderThePointer() {
        val page = wheelPage()
        waitUntil { page.binding.tvTitle.text == "今天吃什么" }
        assertEquals(dinner.size, page.binding.rotatePan.count)

        page.binding.ivPointer.performClick()
        // Ten seconds of looper time let the spin animation end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.VISIBLE, page.binding.tvResult.visibility)
        // the sector under the pointer (at the top) after the pan's final rotation
        val angle = ((-page.binding.rotatePan.rotation) % 360f + 360f) % 360f
        assertEquals(dinner[(angle / (360f / dinner.size)).toInt()], page.binding.tvResult.text)
    }

    @Test
    fun selectingAWheelInTheListLoadsItOnTheWheelPage() {
        val id = runBlocking(Dispatchers.IO) {
            // The insert returns the new row id, which the list and MMKV use as the wheel's id.
            dao().insertTurntable(FjTurntableEntity("周末去哪", mutableListOf("公园" to "", "商场" to ""))).toInt()
        }
        val page = wheelPage()
        page.binding.tvSetting.performClick()
        val list = launchNext(page.requireActivity(), FjTurntableListActivity::class.java)
        // Row 0 is wheel 1, so row 1 is the wheel inserted above.
        row(list.binding.rvList, 1).performClick()

        // Selecting a wheel stores its id under this key; 1 is the value read when the key is
        // unset.
        assertEquals(id, MmkvUtils.get("TURNTABLE_DECISION_KEY", 1))
        assertTrue(list.isFinishing)
        waitUntil { page.binding.tvTitle.text == "周末去哪" }
        assertEquals(2, page.binding.rotatePan.count)

        // a change to the wheel shown before leaves the page on the selected one
        val titles = mutableListOf<String>()
        // Records every title the page shows after the selection. The page must reflect a rename
        // of the selected wheel but not the rename of wheel 1.
        page.binding.tvTitle.doAfterTextChanged { titles.add(it.toString()) }
        runBlocking(Dispatchers.IO) {
            dao().updateTurntable(wheels().single { it.id == 1 }.copy(title = "明天吃什么"))
            dao().updateTurntable(wheels().single { it.id == id }.copy(title = "周日去哪"))
        }
        waitUntil { titles.contains("周日去哪") }
        // The pause and idle give a late update for wheel 1 time to reach the page before the
        // check.
        Thread.sleep(100)
        idle()
        assertFalse(titles.contains("明天吃什么"))
    }

    @Test
    fun listOpensTheEditorDeletesAfterAskingAndOpensAnEmptyEditor() {
        val list = launch(FjTurntableListActivity::class.java)
        // The ivCompile button opens the editor for that row's wheel (id 1) and leaves the list
        // open.
        row(list.binding.rvList, 0).findViewById<View>(com.evraria.turntable.R.id.ivCompile).performClick()
        val edit = shadowOf(list).nextStartedActivity
        assertEquals(FjTurntableAddActivity::class.java.name, edit.component!!.className)
        assertEquals(1, edit.getIntExtra("TURNTABLE_ID_KEY", 0))
        assertTrue(!list.isFinishing)

        // A long click asks for confirmation in a DialogX dialog, and its positive button deletes
        // the wheel. The wait covers both the table and the adapter emptying.
        row(list.binding.rvList, 0).performLongClick()
        idle()
        list.window.decorView.findViewById<View>(com.kongzue.dialogx.R.id.btn_selectPositive).performClick()
        waitUntil { wheels().isEmpty() && list.binding.rvList.adapter!!.itemCount == 0 }
        assertEquals("删除成功", lastToast())

        // The title bar's right button opens an empty editor; the -1 default shows that the extra
        // was set to 0.
        list.binding.titleBar.getChildAt(2).performClick()
        val add = shadowOf(list).nextStartedActivity
        assertEquals(FjTurntableAddActivity::class.java.name, add.component!!.className)
        assertEquals(0, add.getIntExtra("TURNTABLE_ID_KEY", -1))
    }

    @Test
    fun editorSavesANewWheel() {
        val editor = editor()
        editor.binding.etTitle.setText("周末去哪")
        editor.addOption("公园")
        editor.addOption("商场")
        editor.save()
        assertTrue(editor.isFinishing)
        waitUntil { lastToast() == "添加成功" }
        val saved = wheels().single { it.title == "周末去哪" }
        // New options are stored as pairs with an empty second part.
        assertEquals(listOf("公园" to "", "商场" to ""), saved.contentList)
    }

    @Test
    fun editorUpdatesAStoredWheel() {
        val editor = editor(1)
        assertEquals("今天吃什么", editor.binding.etTitle.text.toString())
        editor.binding.etTitle.setText("明天吃什么")
        editor.save()
        waitUntil { lastToast() == "更新成功" }
        val saved = wheels().single { it.id == 1 }
        assertEquals("明天吃什么", saved.title)
        // Changing only the title leaves the stored options as they were.
        assertEquals(dinner, saved.contentList.map { it.first })
    }

    @Test
    fun editorRefusesIncompleteWheelsAndKeepsTwoToTenOptions() {
        val editor = editor()
        val options = editor.binding.rvList.adapter!!
        // Save checks in order for a title, then any options, then at least two options.
        editor.save()
        assertEquals("请输入标题", lastToast())
        editor.binding.etTitle.setText("周末去哪")
        editor.save()
        assertEquals("请添加选项", lastToast())
        editor.addOption("公园")
        editor.save()
        assertEquals("请输入大于或等于两个选项", lastToast())
        assertTrue(!editor.isFinishing)

        editor.addOption("商场")
        val delete = { row(editor.binding.rvList, 0).findViewById<View>(com.evraria.turntable.R.id.ivDelete).performClick() }
        // Deleting is refused while only two options remain, so the list keeps 3 rows.
        delete()
        assertEquals("选项最少两个哦～", lastToast())
        assertEquals(3, options.itemCount) // two options and the footer
        editor.addOption("电影院")
        // With three options a delete goes through, bringing the list back to two options and 3
        // rows.
        delete()
        idle()
        assertEquals(3, options.itemCount)

        // 2 + 8 = 10 options plus the footer make 11 rows. Tapping the footer at position 10 then
        // refuses an eleventh option.
        repeat(8) { editor.addOption("选项$it") }
        assertEquals(11, options.itemCount)
        row(editor.binding.rvList, 10).performClick()
        assertEquals("最多十个选项", lastToast())
        assertEquals(11, options.itemCount)
        // The refused saves stored nothing, so the table still holds only wheel 1.
        assertEquals(1, wheels().size)
    }
}

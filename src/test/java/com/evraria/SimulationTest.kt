/*
 * Drives the simulation screens under Robolectric: the call page on the main activity's first tab,
 * the incoming-call screen that page starts, and the shutdown page on another tab. The call page
 * hands the new screen a list of five strings under the "CALL_INCOMING_KEY" extra, which
 * startedCall reads back; pick feeds a media result straight into the picker's result listener.
 * Tests that open an incoming call first register its media paths with ShadowMediaPlayer, because
 * the call screen plays them. DeviceMediaPlayerShadow is active only in the one test whose @Config
 * names it.
 */
package com.evraria

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.evraria.function_fj_simulation.R
import com.evraria.function_fj_simulation.activity.FjSimulationCallIncomingActivity
import com.evraria.function_fj_simulation.activity.FjSimulationShutdownActivity
import com.evraria.function_fj_simulation.fragment.FjSimulationCallFragment
import com.evraria.function_fj_simulation.fragment.FjSimulationShutdownFragment
import com.evraria.function_fj_simulation.utils.MediaPlayerUtils
import com.evraria.module_splash.SplaceMainActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

class SimulationTest : AppTestSupport() {

    /**
     * Launches a fresh main activity and returns its call page; single() fails the test if the
     * activity holds no such fragment or more than one.
     */
    private fun callPage(): FjSimulationCallFragment {
        val main = launch(SplaceMainActivity::class.java)
        return main.supportFragmentManager.fragments.filterIsInstance<FjSimulationCallFragment>().single()
    }

    /**
     * Switches the bottom navigation to the shutdown tab, then idles the main looper so the pager
     * creates that fragment before the lookup.
     */
    private fun shutdownPage(): FjSimulationShutdownFragment {
        val main = launch(SplaceMainActivity::class.java)
        main.binding.navView.selectedItemId = com.evraria.module_splash.R.id.navigation_shutdown
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<FjSimulationShutdownFragment>().single()
    }

    /**
     * Returns null when the click started no activity, which is how a refused start shows.
     * Otherwise it asserts the target screen and returns the extra. nextStartedActivity consumes
     * the intent it returns, so each call sees only the next start.
     */
    private fun FjSimulationCallFragment.startedCall(): List<String>? {
        binding.tvStart.performClick()
        val intent = shadowOf(requireActivity()).nextStartedActivity ?: return null
        assertEquals(FjSimulationCallIncomingActivity::class.java.name, intent.component!!.className)
        return intent.getStringArrayListExtra("CALL_INCOMING_KEY")
    }

    /** The picker hands its result to the listener it was opened with, as after a user's pick. */
    private fun pick(path: String) {
        // The listener is read from the shared selector config, so a click that opens the picker
        // must come before this call; the one-second idle runs the work the page posts in reply.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = path }))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun incomingCall(): FjSimulationCallIncomingActivity {
        // The positions are head image path, contact, address, ringtone path and answered-audio
        // path, the order the call page's tests assert. An empty head path makes the screen show
        // its built-in head.
        val data = arrayListOf("", "张三", "北京", "/sdcard/ring.mp3", "/sdcard/talk.mp3")
        val intent = Intent(RuntimeEnvironment.getApplication(), FjSimulationCallIncomingActivity::class.java)
            .putExtra("CALL_INCOMING_KEY", data)
        return launch(FjSimulationCallIncomingActivity::class.java, intent)
    }

    @Test
    fun callPageRefusesUntilConsentContactAndAddressThenStartsTheCall() {
        val page = callPage()
        val content = page.binding.include
        // Consent, contact and address are checked in that order, and each toast names the first
        // item still missing.
        assertNull(page.startedCall())
        assertEquals("请阅读免责声明", lastToast())

        page.binding.ivSelect.performClick()
        assertTrue(page.binding.ivSelect.isSelected)
        assertNull(page.startedCall())
        assertEquals("请输入联系人名称或号码", lastToast())

        content.etContacts.setText("张三")
        assertNull(page.startedCall())
        assertEquals("请输入归属地", lastToast())

        content.etAddress.setText("北京")
        // A blank head, ringtone and audio do not block the call; they reach the list as empty
        // strings.
        assertEquals(listOf("", "张三", "北京", "", ""), page.startedCall())

        // A second tap on the consent mark clears it again.
        page.binding.ivSelect.performClick()
        assertFalse(page.binding.ivSelect.isSelected)
    }

    @Test
    fun disclaimerLinkOpensTheDialogWhoseConfirmTicksConsent() {
        val page = callPage()
        val text = page.binding.tvSimulation.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("《免责声明》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(page.binding.tvSimulation)
        idle()
        // The dialog's views sit in the activity's window rather than in the fragment's view, so
        // the confirm button is found through the decor view.
        page.requireActivity().window.decorView.findViewById<TextView>(R.id.tvSure).performClick()
        idle()
        assertTrue(page.binding.ivSelect.isSelected)
    }

    @Test
    fun picksHeadRingtoneAndAnsweredAudioAfterThePermission() {
        // The media permissions are granted before launch, so the pickers open without asking for
        // them.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        val page = callPage()
        val content = page.binding.include
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        content.ivHead.performClick()
        pick("/sdcard/head.png")
        content.etTelephone.performClick()
        pick("/sdcard/ring.mp3")
        content.etTinkle.performClick()
        pick("/sdcard/talk.mp3")
        assertEquals("/sdcard/ring.mp3", content.etTelephone.text.toString())
        assertEquals("/sdcard/talk.mp3", content.etTinkle.text.toString())

        page.binding.ivSelect.performClick()
        content.etContacts.setText("张三")
        content.etAddress.setText("北京")
        assertEquals(
            listOf("/sdcard/head.png", "张三", "北京", "/sdcard/ring.mp3", "/sdcard/talk.mp3"),
            page.startedCall()
        )
    }

    @Test
    fun feedAdFillsItsFrameOnResume() {
        // The stub ad SDK answers a feed load at once with one view, so exactly one child shows
        // the load ran when the page resumed.
        assertEquals(1, callPage().binding.flAd.childCount)
    }

    @Test
    fun incomingCallRingsAnswersAndHangsUp() {
        listOf("/sdcard/ring.mp3", "/sdcard/talk.mp3").forEach {
            // Each path becomes a 60-second source with no preparation delay, so the call screen
            // can play it at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        val call = incomingCall()
        val binding = call.binding
        assertEquals("张三", binding.tvNumber.text.toString())
        assertEquals("北京", binding.tvAddress.text.toString())
        assertEquals(R.drawable.ic_fj_simulation_shutdown_head, shadowOf(binding.ivCallHead.drawable).createdFromResId)
        assertTrue(MediaPlayerUtils.isPlaying("/sdcard/ring.mp3"))

        // Tapping the inner wave answers the call: the incoming panel hides, the talk panel shows,
        // and playback moves from the ringtone to the answered audio.
        binding.include.ivWaveInner.performClick()
        idle()
        assertEquals(View.GONE, binding.llIncoming.visibility)
        assertEquals(View.VISIBLE, binding.clCommunicate.visibility)
        assertTrue(MediaPlayerUtils.isPlaying("/sdcard/talk.mp3"))

        binding.ivCallHangUp.performClick()
        assertTrue(call.isFinishing)
        // Destroying the screens ends the talk audio. closeApp runs again after the test, but it
        // skips the destroyed screens and finds the database field already cleared.
        closeApp()
        assertFalse(MediaPlayerUtils.isPlaying("/sdcard/talk.mp3"))
    }

    @Test
    @Config(shadows = [DeviceMediaPlayerShadow::class])
    fun answeringWhileTheRingtoneStillLoadsReleasesItAndHangsUp() {
        // The ringtone takes 5000 ms to prepare, so the answer tap lands while it is still
        // preparing. Under DeviceMediaPlayerShadow the test passes only if answering and hanging
        // up do not call stop() on it in that state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/ring.mp3"), ShadowMediaPlayer.MediaInfo(60_000, 5_000))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/talk.mp3"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val call = incomingCall()
        call.binding.include.ivWaveInner.performClick()
        assertEquals(View.VISIBLE, call.binding.clCommunicate.visibility)
        call.binding.ivCallHangUp.performClick()
        assertTrue(call.isFinishing)
    }

    @Test
    fun shutdownShowsTheTappedBrandDimmedAndTheFirstBrandByDefault() {
        val page = shutdownPage()
        page.binding.tvStart.performClick()
        // With no brand tapped, the first brand is used.
        val first = launchNext(page.requireActivity(), FjSimulationShutdownActivity::class.java)
        assertEquals(R.drawable.ic_fj_simulation_shutdown_hua, shadowOf(first.binding.ivShutdown.drawable).createdFromResId)
        // The shutdown screen dims the window to 0.2 brightness.
        assertEquals(0.2f, first.window.attributes.screenBrightness)

        val grid = page.binding.rvShutdown
        assertEquals(4, grid.adapter!!.itemCount)
        // Tapping position 2 moves the single selection mark there, and the next start uses that
        // brand.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        val marks = (0 until 4).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ivSelect).visibility }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.GONE), marks)
        page.binding.tvStart.performClick()
        val oppo = launchNext(page.requireActivity(), FjSimulationShutdownActivity::class.java)
        assertEquals(R.drawable.ic_fj_simulation_shutdown_oppo, shadowOf(oppo.binding.ivShutdown.drawable).createdFromResId)
    }

    @Test
    fun bannerRewardVideoUnlocksOnClose() {
        // The stub reward ad plays to its end with a valid reward as soon as it is shown, so the
        // unlock toast appears without waiting.
        shutdownPage().binding.ivBanner.performClick()
        assertEquals("已解锁所有功能", lastToast())
    }
}

/** A device's MediaPlayer refuses stop() while preparing or after an error; Robolectric's lets it pass. */
@Implements(MediaPlayer::class)
class DeviceMediaPlayerShadow : ShadowMediaPlayer() {
    @Implementation
    override fun _stop() {
        // Only these two states fail here; every other state falls through to Robolectric's own
        // stop().
        check(state != State.PREPARING && state != State.ERROR) { "stop() called in $state" }
        super._stop()
    }
}

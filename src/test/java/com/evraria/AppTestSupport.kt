package com.evraria

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import com.evraria.turntable.room.FjTurntableDataBase
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

/**
 * Runs the app under Robolectric: screens start from the manifest's application class, and each
 * test ends with its screens and the shared database closed.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestSupport {
    /**
     * Kept so closeApp can take down every screen a test started, newest first.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /** Room's queries (its Flows included) run here, so the database can close once they are done. */
    private val diskIO = Executors.newSingleThreadExecutor()

    @Before
    fun runQueriesOnDiskIO() = ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
        // Only disk work moves to diskIO; main-thread posts keep DefaultTaskExecutor's handling,
        // so they run when the looper is idled.
        override fun executeOnDiskIO(runnable: Runnable) = diskIO.execute(runnable)
    })

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        // setup() drives the screen to resumed and visible; idle() then runs what that posted to
        // the paused main looper.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers.add(controller)
        idle()
        return controller.get()
    }

    /** Starts the screen that the activity asked for last, the way the system would. */
    fun <T : Activity> launchNext(from: Activity, cls: Class<T>): T {
        // This takes the intent off Robolectric's queue of started screens, so each start can be
        // launched once.
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == cls.name) { "started ${intent.component}" }
        return launch(cls, intent)
    }

    /**
     * Runs only the main-looper work that is due now; work posted with a delay waits until the
     * clock is moved.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets background work (Room, coroutines) finish until condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        // With 500 tries 10 ms apart, this waits about 5 s before failing. It idles first so
        // main-looper posts from background results land before the check.
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time")
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    @After
    fun closeApp() {
        controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        idle()
        // Read through reflection so every test gets a fresh database instead of one closed by the
        // test before.
        val instance = FjTurntableDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as FjTurntableDataBase?)?.apply {
            // After the queries that are still running; Room deadlocks when it closes a database
            // that a query is still opening: open it first.
            diskIO.submit { openHelper.writableDatabase; close() }.get()
        }
        instance.set(null, null)
        // Each test instance has its own executor; this ends its thread.
        diskIO.shutdown()
    }
}

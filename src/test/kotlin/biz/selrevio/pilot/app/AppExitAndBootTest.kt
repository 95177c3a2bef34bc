package biz.selrevio.pilot.app

import android.content.Intent
import android.os.Looper
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.app.compose.ExitAppAction
import biz.selrevio.pilot.business.common.intent.http.EventReportApi
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.rcuservice.RemoteControlService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowProcess
import standin.web.WebApiStandIn
import testutil.DefaultExceptionHandler
import testutil.pointedAt
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppExitAndBootTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @After
    fun restore() = DefaultExceptionHandler.restore()

    // Exit (the main screen's exit dialog): the close event is reported, then the process is killed 300 ms later.
    @Test
    fun exitReportsTheCloseAndKillsTheProcess() {
        val web = WebApiStandIn().start()
        try {
            val handle = app.eventReportHandle.get()
            // The client sits in a private field, so reflection reads it from the handle; renaming
            // eventReportApi in EventReportHandle breaks this line at run time, not at compile
            // time.
            val api = EventReportHandle::class.java.getDeclaredField("eventReportApi").apply { isAccessible = true }
            (api.get(handle) as EventReportApi).pointedAt(web.baseUrl)

            ExitAppAction(app)()
            // idleFor advances virtual time, so checking at 299 ms and again 1 ms later shows the
            // kill lands at exactly 300 ms and no sooner.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
            assertFalse(ShadowProcess.wasKilled(Process.myPid()))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))
            val deadline = System.currentTimeMillis() + 20_000
            while (synchronized(web) { web.eventReports.none { "CLOSE" in it } }) {
                check(System.currentTimeMillis() < deadline) { "no close event reported" }
                Thread.sleep(20)
            }
        } finally {
            web.stop()
        }
    }

    // At boot (LOCKED_BOOT_COMPLETED, delivered to the manifest's receiver) the launcher starts in a new task; the
    // remote controller service starts too on a handheld that carries the RCU (MK15), not on another device.
    @Test
    fun bootStartsTheLauncherAndOnAHandheldTheControllerService() {
        val shadowApp = shadowOf(app)
        app.sendBroadcast(Intent("android.intent.action.LOCKED_BOOT_COMPLETED"))
        shadowOf(Looper.getMainLooper()).idle()
        val home = shadowApp.nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertNull(shadowApp.nextStartedService)

        // With the model set to the handheld's, the same broadcast also queues the controller
        // service beside the launcher.
        ShadowBuild.setModel("MK15")
        app.sendBroadcast(Intent("android.intent.action.LOCKED_BOOT_COMPLETED"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RemoteControlService::class.java.name, shadowApp.nextStartedService.component!!.className)
        assertEquals(HomeActivity::class.java.name, shadowApp.nextStartedActivity.component!!.className)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON)) // an action the receiver does not take
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowApp.nextStartedActivity)
    }
}

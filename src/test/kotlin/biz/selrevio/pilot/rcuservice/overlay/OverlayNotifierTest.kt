package biz.selrevio.pilot.rcuservice.overlay

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.rcuservice.RcuServiceFixture
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus
import com.reebot.unigcs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowWindowManagerImpl
import testutil.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
class OverlayNotifierTest {

    /**
     * The notifier gets this same application context, so the window manager taken from it is the
     * one whose shadow sees the notifier's windows.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Only the LED test sets this; it stays null elsewhere, so the safe call in tearDown skips the
     * close.
     */
    private var rcu: RcuServiceFixture? = null

    @After
    fun tearDown() {
        rcu?.close()
        // The service in the fixture can leave a notifier in the shared instance. Hiding it
        // removes its window, and setting it to null stops the next test from finding a stale one.
        OverlayNotifier.instance?.hide()
        OverlayNotifier.instance = null
    }

    /**
     * The shadow keeps the views added and not yet removed, so the list's size is the number of
     * overlay windows on screen.
     */
    private fun windowViews() = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views

    /**
     * Every type gets the same title and text, so tests can search for "Stick calibration
     * required" even on a FIRMWARE_MCU_MISMATCH notice. The last argument is passed as true for
     * the mismatch notice, whose confirm button opens the app.
     */
    private fun content(type: OverlayType, launch: Boolean) =
        OverlayNotifyContent(type, "Stick calibration required", "Calibrate the sticks", launch)

    @Test
    fun showAddsOneOverlayWindowAndHideRemovesIt() {
        val notifier = OverlayNotifier(context)
        notifier.show(content(OverlayType.STICK_CALIBRATION_REQUIRED, false))
        // A second notice while one is up only swaps the content: still one window.
        notifier.show(content(OverlayType.FIRMWARE_MCU_MISMATCH, true))
        val views = windowViews()
        assertEquals(1, views.size)
        // The window has to be an application overlay that draws over other apps, and it must not
        // be focusable, so the app underneath keeps its input.
        val params = views[0].layoutParams as WindowManager.LayoutParams
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        assertTrue(params.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0)

        notifier.hide()
        assertEquals(0, windowViews().size)
    }

    @Test
    fun aNoticeLeavesTheScreenByItselfAfterTwoSeconds() {
        val notifier = OverlayNotifier(context)
        notifier.show(content(OverlayType.STICK_CALIBRATION_REQUIRED, false))
        assertEquals(1, windowViews().size)

        // This moves the main looper's clock forward by exactly two seconds without real waiting,
        // which runs the hide the notifier scheduled when it showed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(0, windowViews().size)
    }

    @Test
    fun noOverlayWhileTheAppIsInTheForeground() {
        // The notifier's foreground check goes through ActivityManager, and a process entry with
        // the app's package name at foreground importance is what it finds there.
        val process = ActivityManager.RunningAppProcessInfo().apply {
            processName = context.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setProcesses(listOf(process))
        val notifier = OverlayNotifier(context)
        // The check only applies with this flag set; with it on, the show must add no window at
        // all.
        notifier.skipWhenAppForeground = true
        notifier.show(content(OverlayType.FIRMWARE_MCU_MISMATCH, true))
        assertEquals(0, windowViews().size)
    }

    @Test
    fun confirmOnAMismatchNoticeHidesItAndOpensTheApp() {
        val notifier = OverlayNotifier(context)
        // Robolectric only records the start intent, so any activity class name works here; the
        // test later reads it back from that intent's component.
        notifier.launchActivityClassName = "android.app.Activity"
        notifier.show(content(OverlayType.FIRMWARE_MCU_MISMATCH, true))
        compose.onNodeWithText("Stick calibration required").assertExists()
        compose.onNodeWithText("Confirm").performClick()
        assertEquals(0, windowViews().size)
        // nextStartedActivity takes the intent the shadow application recorded. Its class name
        // must be the one set on the notifier.
        val started = shadowOf(context as Application).nextStartedActivity
        assertEquals("android.app.Activity", started.component?.className)
    }

    @Test
    fun stickCalibrationTheControllersLedReportsIsNoticedByTheServiceWhileTheAppIsAway() {
        // The model is set before the fixture starts the service, so the service reads this value
        // from the start.
        ShadowBuild.setModel("Standard_94")
        val away = ActivityManager.RunningAppProcessInfo().apply {
            processName = context.packageName
            // Cached importance marks the app as away from the foreground, which is the case this
            // test covers.
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(away))
        // The fixture is also kept in the field, so tearDown closes it even when a wait below
        // fails.
        val rcu = RcuServiceFixture(bindClient = false).also { rcu = it }
        waitFor("the controller asked") { rcu.standIn.requests.firstOrNull() }

        rcu.standIn.sendLedStatus(RcSystemLedStatus.RED_QUAD_BLINK_STICK_CALIBRATION_REQUIRED.value, 0)

        waitFor("the notice shown") { windowViews().singleOrNull() }
        // The title is looked up from the app's string resource, not the test's own text, because
        // the service builds this notice itself.
        compose.onNodeWithText(context.getString(R.string.overlay_stick_calibration_title)).assertExists()
    }
}

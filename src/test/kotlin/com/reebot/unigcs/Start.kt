package com.reebot.unigcs

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.app.HomeActivity
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.MainActivity
import biz.selrevio.pilot.app.MainApplication
import biz.selrevio.pilot.app.compose.setting.PasswordCheck
import biz.selrevio.pilot.app.debug.DebugActivity
import biz.selrevio.pilot.app.login.UserProtocolActivity
import biz.selrevio.pilot.app.login.component.OpenServiceProtocolAction
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import standin.vehicle.VehicleStandIn
import testutil.saveConnectionTo
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start: starts the vehicle stand-in and saves a connection to it, boots the app in Robolectric (the device host)
 * as the system would, shows the launcher HomeActivity (its splash and device check), opens the debug console
 * through its password check, starts MainActivity (behind the device check) on the drone home screen, opens the
 * service protocol page (UserProtocolActivity), and writes a screenshot of each screen reached to target/screenshots/.
 */
fun main() {
    val result = JUnitCore().run(AppLauncher::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
class AppLauncher {

    @Test
    fun start() {
        // The flight controller: the vehicle stand-in on TCP, saved as the app's connection (a TCP client to its
        // address), which the app connects when it starts its flight-controller link.
        val vehicle = VehicleStandIn(tcp = true).start()
        ApplicationProvider.getApplicationContext<MainApplication>().userPreferencesRepository.saveConnectionTo(vehicle)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle(Duration.ofSeconds(4))
        screenshot(home.get(), "home")
        println("HomeActivity: splash and device check dialog; next activity " + shadowOf(home.get()).nextStartedActivity)
        // The debug console, opened through its password check as the settings screen does.
        PasswordCheck(home.get(), mutableStateOf(true), mutableStateOf(0))("0615")
        val debug = Robolectric.buildActivity(DebugActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        idle(Duration.ofSeconds(1))
        screenshot(debug.get(), "debug")
        println("DebugActivity: log settings page")
        // Behind the device check: the main activity, as HomeActivity hands over on the vendor's device.
        ShadowEnvironment.addExternalDir("external")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(Duration.ofSeconds(3))
        // The flight-controller link comes up in real time (on IO, with the vehicle's heartbeat); the information
        // card then shows the battery that the vehicle sends once a second.
        val link = (main.get().application as MainApplication).let { (it.generatedComponent() as AppSingletonComponent).flyControlRepository.get() }
        runFor(Duration.ofSeconds(15)) { link.connectionStatusFlow.value }
        runFor(Duration.ofSeconds(2)) { false }
        screenshot(main.get(), "main")
        println("MainActivity: drone home")
        // The service protocol page, opened as the login page's agreement link does.
        OpenServiceProtocolAction(main.get())()
        val protocol = Robolectric.buildActivity(UserProtocolActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        idle(Duration.ofSeconds(2))
        screenshot(protocol.get(), "protocol")
        println("UserProtocolActivity: service protocol page")
    }

    // A Compose dialog has no owner activity: its context wraps the activity's.
    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    // Runs the main looper in real time for at most [time], until [done].
    private fun runFor(time: Duration, done: () -> Boolean) {
        val end = System.nanoTime() + time.toNanos()
        while (!done() && System.nanoTime() < end) {
            idle(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        // A dialog is a window of its own: drawn over the activity where it stands.
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing && dialog.context.activity() === activity) {
            val dialogView = dialog.window!!.decorView
            canvas.drawColor(0x66000000)
            canvas.translate((bitmap.width - dialogView.width) / 2f, (bitmap.height - dialogView.height) / 2f)
            dialogView.draw(canvas)
        }
        val dir = File("target/screenshots").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

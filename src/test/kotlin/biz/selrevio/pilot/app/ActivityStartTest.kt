package biz.selrevio.pilot.app

import android.app.AppOpsManager
import android.app.Application
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.app.compose.setting.PasswordCheck
import biz.selrevio.pilot.app.compose.setting.SecretClickCounterAction
import biz.selrevio.pilot.app.debug.DebugActivity
import biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel
import com.reebot.unigcs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.DefaultExceptionHandler
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivityStartTest {

    @After
    fun restore() = DefaultExceptionHandler.restore() // MainApplication installed the app's crash handler

    // The launcher is injected from the application's component and, on a device that is not the
    // vendor's (Robolectric's ODM SKU), keeps the mismatch dialog up instead of going on to MainActivity.
    @Test
    fun launcherKeepsItsDeviceCheck() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(home.injected)
        assertTrue(home.generatedComponent() is ViewModelRegistry)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(home).nextStartedActivity)
        controller.pause().stop().destroy() // its compositions would keep later compose tests from idling
    }

    // The debug console opens behind its password: the secret clicks show the password dialog once
    // they reach the threshold, a wrong password only shows password_error, the right one hides the
    // dialog, resets the click count and starts DebugActivity, which is injected too.
    @Test
    fun debugActivityOpensBehindItsPassword() {
        // The settings screen calls them with its activity and its dialog and click states.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup()
        val app = caller.get()
        val shown = mutableStateOf(false)
        val clicks = mutableStateOf(0)
        val click = SecretClickCounterAction(5, clicks, shown)
        repeat(4) { click() }
        assertFalse(shown.value)
        click()
        assertTrue(shown.value)
        PasswordCheck(app, shown, clicks)("0615 ")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
        assertTrue(shown.value)
        PasswordCheck(app, shown, clicks)("0615")
        assertFalse(shown.value)
        assertEquals(0, clicks.value)
        val intent = shadowOf(app).nextStartedActivity
        val debug = Robolectric.buildActivity(DebugActivity::class.java, intent).setup()
        assertTrue(debug.get().injected)
        debug.pause().stop().destroy()
        caller.pause().stop().destroy()
    }

    // Behind the device check, MainActivity composes the drone home screen on a DroneHomeViewModel
    // that Hilt's factory builds through the view-model component (ViewModelSwitchProvider, case 16).
    @Test
    fun mainActivityGetsItsViewModelsFromTheComponent() {
        ShadowEnvironment.addExternalDir("external")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val keys = controller.get().viewModelStore.keys()
        assertTrue(keys.toString(), keys.any { it.endsWith(":" + DroneHomeViewModel::class.java.name) })
        controller.pause().stop().destroy()
    }

    // On Android 11 and later the all-files access page opens once; a user who comes back without granting it is
    // not sent to it again each time the activity starts.
    @Test
    fun storageAccessIsAskedOnceNotOnEveryReturn() {
        ShadowEnvironment.addExternalDir("external")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val main = shadowOf(controller.get())
        fun storagePagesOpened() = generateSequence { main.nextStartedActivity }
            .count { it.action == Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION }
        assertEquals(1, storagePagesOpened())
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, storagePagesOpened())
        controller.pause().stop().destroy()
    }
}

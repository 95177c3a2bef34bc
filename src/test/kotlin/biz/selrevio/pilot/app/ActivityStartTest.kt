package biz.selrevio.pilot.app

import android.os.Looper
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivityStartTest {

    // The launcher is injected from the application's component and, on a device that is not the
    // vendor's (Robolectric's ODM SKU), keeps the mismatch dialog up instead of going on to MainActivity.
    @Test
    fun launcherKeepsItsDeviceCheck() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(home.injected)
        assertTrue(home.generatedComponent() is ViewModelRegistry)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(home).nextStartedActivity)
    }
}

/*
 * InputDialogHost takes a dismiss callback and returns a composable. The test calls that
 * composable at once inside setContent and then clicks its cancel button.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The control-protect input dialog's cancel button: the shared label from ControlProtectComposables, and a tap dismisses.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputDialogHostTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun cancelButtonDismisses() {
        var dismissed = false
        compose.setContent { InputDialogHost { dismissed = true }() }
        // The literal English text depends on the test's default locale.
        compose.onNodeWithText("Cancel").performClick()
        // runOnIdle waits until the click has been processed before checking the flag.
        compose.runOnIdle { assertTrue(dismissed) }
    }
}

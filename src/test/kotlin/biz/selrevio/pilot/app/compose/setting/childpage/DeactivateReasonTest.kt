/*
 * Composes the deactivation form's title, tip and reason counter in one column and finds each one
 * by its exact displayed text.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The flight-controller deactivation form of the settings: its title, tip and reason length counter.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeactivateReasonTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTitleTipAndTheReasonLengthAgainstTheLimit() {
        // Three characters against the 200 limit must read "3 / 200", with a space on each side of
        // the slash.
        val counter = ReasonCharCounter("abc")
        val tip = TipText("Keep it short", 0)
        compose.setContent {
            Column {
                DeactiveReasonText()
                tip()
                counter()
            }
        }
        compose.onNodeWithText("Deactivation reason").assertExists()
        compose.onNodeWithText("Keep it short").assertExists()
        compose.onNodeWithText("3 / 200").assertExists()
    }
}

/*
 * Renders OptionDialog once and records each callback it calls as a string, so the order of
 * closing and answering can be checked. A state flag switches the cancel text between "Net" and
 * empty, which recomposes the same dialog for the second check.
 */
package biz.selrevio.pilot.ui.common.component

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import dialogs.OptionDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The common confirm card as the screens show it (OptionDialog): either button closes first, then answers;
// an empty cancel text leaves the confirm button alone.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionDialogTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun buttonsCloseThenAnswerAndAnEmptyCancelTextLeavesConfirmAlone() {
        val calls = mutableListOf<String>()
        val withCancel = androidx.compose.runtime.mutableStateOf(true)
        compose.setContent {
            // The arguments are title, message, cancel text and confirm text, then the cancel,
            // dismiss and confirm callbacks. The lambdas do nothing but record their names.
            OptionDialog("Update", "From where?", if (withCancel.value) "Net" else "", "Local",
                { calls += "cancel" }, { calls += "dismiss" }, { calls += "confirm" })
        }
        compose.onNodeWithText("From where?").assertExists()
        compose.onNodeWithText("Net").performClick()
        compose.onNodeWithText("Local").performClick()
        // Clicking "Net" records dismiss, then cancel. Clicking "Local" records dismiss, then
        // confirm. The dialog stays on screen between the clicks because nothing here removes it.
        assertEquals(listOf("dismiss", "cancel", "dismiss", "confirm"), calls)

        // An empty cancel text has to remove the cancel button, while the confirm button stays.
        compose.runOnIdle { withCancel.value = false }
        compose.onNodeWithText("Net").assertDoesNotExist()
        compose.onNodeWithText("Local").assertExists()
    }
}

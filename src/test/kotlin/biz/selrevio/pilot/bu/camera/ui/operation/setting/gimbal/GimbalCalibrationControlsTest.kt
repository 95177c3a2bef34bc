/*
 * Renders the gimbal calibration controls with a Compose test rule and drives them by their
 * visible texts: the temperature dialog is checked for what confirm and cancel hand to their
 * callbacks, and the ACC label for following a state its button's click changes.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import android.app.Application
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import biz.selrevio.pilot.business.camera.viewmodels.CalibrationAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Gimbal calibration controls: the ambient-temperature card parses the typed text only on confirm; the ACC calibration
// button names its next step.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GimbalCalibrationControlsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun confirmClosesAndPassesTheTypedTemperature() {
        val text = mutableStateOf("")
        var dismissed = 0
        val sent = mutableListOf<Float>()
        // InputDialogContent takes the text state and the dismiss and send callbacks, and returns
        // a composable that is then invoked.
        compose.setContent { InputDialogContent(text, { dismissed++ }, 0, { sent += it })() }

        compose.onNodeWithText("Ambient temperature").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("21.5")
        compose.onNodeWithText("Confirm").performClick()
        assertEquals(1, dismissed)
        assertEquals(listOf(21.5f), sent)

        // The field still holds "21.5" here, so cancel dismisses again without sending it:
        // dismissed goes from 1 to 2 and sent keeps its one value.
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(2, dismissed)
        assertEquals(1, sent.size)
    }

    @Test
    fun accButtonLabelNamesTheNextStep() {
        val status = mutableStateOf(CalibrationAction.CALIBRATION)
        compose.setContent {
            TextButton(onClick = { status.value = CalibrationAction.START }, content = AccCalibrationButtonLabel(status))
        }
        // The label reads status, so the click's write of START recomposes it from "Calibrate" to
        // "Start".
        compose.onNodeWithText("Calibrate").performClick()
        compose.onNodeWithText("Start").assertExists()
    }
}

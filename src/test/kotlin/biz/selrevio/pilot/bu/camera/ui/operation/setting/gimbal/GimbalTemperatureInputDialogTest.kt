package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import android.app.Application
import androidx.compose.runtime.mutableStateOf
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

// The gimbal's ambient-temperature card: the typed text is parsed only on confirm, which closes the card and passes the number on.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GimbalTemperatureInputDialogTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun confirmClosesAndPassesTheTypedTemperature() {
        val text = mutableStateOf("")
        var dismissed = 0
        val sent = mutableListOf<Float>()
        compose.setContent { InputDialogContent(text, { dismissed++ }, 0, { sent += it })() }

        compose.onNodeWithText("Ambient temperature").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("21.5")
        compose.onNodeWithText("Confirm").performClick()
        assertEquals(1, dismissed)
        assertEquals(listOf(21.5f), sent)

        compose.onNodeWithText("Cancel").performClick()
        assertEquals(2, dismissed)
        assertEquals(1, sent.size)
    }
}

/*
 * The content is built with 45 as the threshold, the range -20 to 150, a no-op change callback and
 * false as the warning flag. It is placed in a Column and the test records what the switch
 * callback receives.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The thermal dropdown shows the warning threshold and its switch turns the warning on.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThermalDropdownContentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsThresholdAndSwitchesTheWarning() {
        var enabled: Boolean? = null
        val content = ThermalDropdownContent(45f, -20f..150f, {}, false) { enabled = it }
        compose.setContent { Column { content() } }

        compose.onNodeWithText("Threshold").assertExists()
        // The float 45 is shown as 45℃, without a decimal part.
        compose.onNodeWithText("45℃").assertExists()
        // onNode fails unless exactly one node is toggleable, so the content holds a single
        // switch.
        compose.onNode(isToggleable()).performClick()
        assertEquals(true, enabled)
    }
}

/*
 * Drives the two setting composables under Robolectric with a Compose test rule. Each factory
 * takes the option list plus MutableState holders that the test keeps, so the test can change the
 * selection from outside and read back what a click wrote. ModelNameButtonContent and
 * ModelDropdownContent return composable lambdas that are invoked inside a Row or Column passed to
 * setContent, and the assertions then find nodes by their text.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The camera source dialog's model button names the option that matches the selection's model and
// stream type, and shows a dash when none does; picking a row of its menu selects that model and
// closes the menu.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelNameButtonContentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheMatchingOptionsNameOrADash() {
        // Both options share model 1 and differ only in streamType, so the name shown tells
        // whether the stream type takes part in the match or only the model does.
        val options = listOf(
            CameraDeviceInfo(streamUrl = "rtsp://127.0.0.1/main", controlUrl = "127.0.0.1:37256", model = 1, streamType = 1, modelName = "Sub stream"),
            CameraDeviceInfo(streamUrl = "rtsp://127.0.0.1/main", controlUrl = "127.0.0.1:37256", model = 1, streamType = 0, modelName = "Main stream"),
        )
        // The selection has model 1 and streamType 0 but a different URL and its own name,
        // "stale"; the button is expected to show the matching option's name, "Main stream",
        // instead.
        val selected = mutableStateOf<CameraDeviceInfo?>(
            CameraDeviceInfo(streamUrl = "rtsp://127.0.0.1/other", controlUrl = "", model = 1, streamType = 0, modelName = "stale")
        )
        val content = ModelNameButtonContent(options, selected)
        compose.setContent { Row { content() } }
        compose.onNodeWithText("Main stream").assertExists()

        // The state is written inside runOnIdle so the change lands before the next lookup. Model
        // 2 matches neither option, so the dash is shown.
        compose.runOnIdle { selected.value = CameraDeviceInfo(streamUrl = "", controlUrl = "", model = 2) }
        compose.onNodeWithText("——").assertExists()
    }

    @Test
    fun pickingAModelSelectsItAndClosesTheMenu() {
        val options = listOf(
            CameraDeviceInfo(streamUrl = "rtsp://127.0.0.1/a", controlUrl = "", model = 1, modelName = "A8 mini"),
            CameraDeviceInfo(streamUrl = "rtsp://127.0.0.1/b", controlUrl = "", model = 2, modelName = "ZT30"),
        )
        val selected = mutableStateOf<CameraDeviceInfo?>(null)
        val expanded = mutableStateOf(true)
        val menu = ModelDropdownContent(options, selected, expanded)
        compose.setContent { Column { menu() } }
        compose.onNodeWithText("ZT30").performClick()
        compose.runOnIdle {
            // assertSame requires the very option object from the list to be stored, not an equal
            // copy.
            assertSame(options[1], selected.value)
            assertEquals(false, expanded.value)
        }
    }
}

package screens

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The debug screen starts on the log setting route; the drawer button opens the drawer, and picking
// Camera there navigates to the camera route (CameraClick with NavigateCamera's pop-up-to).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugScreenTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun drawerItemNavigatesToItsRoute() {
        compose.setContent { DebugScreen() }
        compose.onNodeWithText("Log").assertExists()

        // The drawer button is the only clickable node without text or toggle state of its own.
        compose.onNode(hasClickAction() and !hasText("Log setting") and !hasText("Camera") and !isToggleable()).performClick()
        compose.onNodeWithText("Camera").performClick()

        compose.onNodeWithText("Log").assertDoesNotExist()
    }
}

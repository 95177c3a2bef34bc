/*
 * AssistSetButtonText reads the given state to pick its label. The test's own onClick flips that
 * state, so one click must swap More for Normal.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.app.Application
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The thermal environment dialog's button offers the extended set until it is shown, then the normal set.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssistSetButtonTextTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun labelFollowsWhetherTheAssistSetIsShown() {
        val showAssistSet = mutableStateOf(false)
        compose.setContent {
            TextButton(onClick = { showAssistSet.value = !showAssistSet.value }, content = AssistSetButtonText(showAssistSet))
        }
        // The literal English labels depend on the test's default locale.
        compose.onNodeWithText("More").assertExists().performClick()
        // Recomposition after the state change must show the new label.
        compose.onNodeWithText("Normal").assertExists()
    }
}

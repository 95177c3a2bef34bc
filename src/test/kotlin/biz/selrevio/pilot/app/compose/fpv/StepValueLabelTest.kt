/*
 * Composes two step labels in one column and finds each by its exact text.
 */
package biz.selrevio.pilot.app.compose.fpv

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The illuminator step label shows 0.1 as it is and truncates any other step to an integer.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepValueLabelTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTenthOrTruncatedStep() {
        compose.setContent {
            Column {
                StepValueLabel(0.1f)()
                StepValueLabel(2.5f)()
            }
        }
        compose.onNodeWithText("0.1").assertExists()
        // 2.5 truncated gives 2; a label that rounded would show 3 and fail here.
        compose.onNodeWithText("2").assertExists()
    }
}

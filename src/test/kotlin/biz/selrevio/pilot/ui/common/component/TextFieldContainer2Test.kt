/*
 * Renders TextFieldContainer2 with a plain Text as its inner content and checks that the text can
 * be found, which means the decoration composes the content it is given.
 */
package biz.selrevio.pilot.ui.common.component

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The bordered text-field decoration shows the inner field through its padded content.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextFieldContainer2Test {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun decorationShowsTheInnerField() {
        // The trailing lambda is the inner field, so its text is there only if the container
        // actually calls it.
        compose.setContent { TextFieldContainer2 { Text("inner field") } }
        compose.onNodeWithText("inner field").assertExists()
    }
}

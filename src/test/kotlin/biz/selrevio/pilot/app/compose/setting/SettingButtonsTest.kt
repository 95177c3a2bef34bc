/*
 * Places the settings page's update and cancel button contents in two material Buttons in one
 * column. Each shared lambda is called with its row scope, the current composer and 0, and each
 * label is then asserted through its string resource.
 */
package biz.selrevio.pilot.app.compose.setting

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.reebot.unigcs.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The settings page's shared button contents show the update and cancel labels.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingButtonsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun singletonsShowLabels() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.setContent {
            Column {
                Button(onClick = {}) { SettingComposableSingletons.updateButtonContent.invoke(this, currentComposer, 0) }
                Button(onClick = {}) { SettingComposableSingletons.cancelButtonLabel.invoke(this, currentComposer, 0) }
            }
        }
        // Both labels must be found, so the test fails if either content lambda renders nothing or
        // renders the wrong string.
        compose.onNodeWithText(app.getString(R.string.update)).assertExists()
        compose.onNodeWithText(app.getString(R.string.cancel)).assertExists()
    }
}

/*
 * Renders ConfirmButtonLabel and CancelButtonLabel as Button contents and checks that the
 * rcu_confirm and rcu_cancel strings both appear.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.reebot.unigcs.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The channel page's dialog buttons show the RCU confirm and cancel labels.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelButtonLabelsTest {

    /**
     * The compose rule hosts the content on Robolectric without a device.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun buttonsShowLabels() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.setContent {
            Column {
                // Each label is passed straight in as content, so it has the shape of Button's
                // RowScope content.
                Button(onClick = {}, content = ConfirmButtonLabel)
                Button(onClick = {}, content = CancelButtonLabel)
            }
        }
        // The expected text comes from the same resources, so the check holds under any
        // translation.
        compose.onNodeWithText(app.getString(R.string.rcu_confirm)).assertExists()
        compose.onNodeWithText(app.getString(R.string.rcu_cancel)).assertExists()
    }
}

/*
 * Calls the two ImageTransComposables lambdas inside Buttons and checks that the cancel and
 * rcu_sure_to_use strings are rendered.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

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

// The image-transmission dialog's shared button contents (the app's composable singletons) show
// cancel and "use" labels.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageTransDialogButtonsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun singletonsShowLabels() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.setContent {
            Column {
                // A composable lambda with a RowScope receiver is invoked with the receiver, the
                // current Composer and 0 for the changed flags. The 0 marks no argument as known
                // unchanged, so the lambda always runs in full.
                Button(onClick = {}) { ImageTransComposables.contentFirst.invoke(this, currentComposer, 0) }
                Button(onClick = {}) { ImageTransComposables.contentSecond.invoke(this, currentComposer, 0) }
            }
        }
        // The labels come from the app's resources, so translations don't break the check.
        compose.onNodeWithText(app.getString(R.string.cancel)).assertExists()
        compose.onNodeWithText(app.getString(R.string.rcu_sure_to_use)).assertExists()
    }
}

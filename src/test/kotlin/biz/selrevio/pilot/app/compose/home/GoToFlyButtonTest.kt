/*
 * Calls the home page's shared button content lambda by hand inside a material Button and finds
 * its label through the app's string resource.
 */
package biz.selrevio.pilot.app.compose.home

import android.app.Application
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

// The home page's shared button content reads "go to fly page".
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoToFlyButtonTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun homeButtonShowsLabel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.setContent {
            // The lambda takes the Button's row scope, the current composer and 0 as its changed
            // flags.
            Button(onClick = {}) { HomeComposableSingletons.homeComposable.invoke(this, currentComposer, 0) }
        }
        // The expected text comes from getString, so the assertion follows the resource's text in
        // the running locale.
        compose.onNodeWithText(app.getString(R.string.go_to_fly_page)).assertExists()
    }
}

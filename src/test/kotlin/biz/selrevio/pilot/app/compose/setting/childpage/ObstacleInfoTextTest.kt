/*
 * Composes the obstacle info card's title, unit and dismiss text together and matches each one by
 * its exact English text.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The obstacle-avoidance info card of the settings: its title, the unit of the distances and the dismiss label.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObstacleInfoTextTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTitleUnitAndGotIt() {
        compose.setContent {
            Column {
                ObstacleInfoTitleText()
                UnitMetersText()
                Row { GotItTextContent() }
            }
        }
        compose.onNodeWithText("Obstacle avoidance").assertExists()
        // onNodeWithText matches the whole text by default, so "m" finds the unit label alone and
        // not some longer text that contains it.
        compose.onNodeWithText("m").assertExists()
        compose.onNodeWithText("Got it").assertExists()
    }
}

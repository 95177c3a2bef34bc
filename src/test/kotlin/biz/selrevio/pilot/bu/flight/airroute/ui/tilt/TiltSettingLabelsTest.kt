/*
 * Composes the oblique route's setting labels and save icon in one column, then checks that the
 * three labels show their English texts.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The oblique (tilt) route settings: the labels of its route name, altitude mode and photo mode rows.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TiltSettingLabelsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun settingRowsShowTheirLabels() {
        compose.setContent {
            Column {
                TiltSettingRouteNameLabel()
                TiltSettingHeightModeLabel()
                TiltSettingTakePictureModeLabel()
                // The save icon is composed but not asserted. It only has to compose without
                // throwing.
                TiltRouteSaveIconComposable()
            }
        }
        // assertExists fails unless exactly one node carries the text.
        compose.onNodeWithText("Route name").assertExists()
        compose.onNodeWithText("Altitude mode").assertExists()
        compose.onNodeWithText("Photo mode").assertExists()
    }
}

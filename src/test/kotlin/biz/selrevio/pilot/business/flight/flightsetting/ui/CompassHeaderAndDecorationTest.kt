package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.app.Application
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Compass calibration page header and the outlined decoration of the parameter input.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompassHeaderAndDecorationTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun compassHeaderShowsItsColumnTitles() {
        compose.setContent { LazyColumn { item { CompassInfoHeader() } } }
        compose.onNodeWithText("Device ID").assertExists()
        compose.onNodeWithText("Orientation").assertExists()
    }

    @Test
    fun outlinedDecorationHostsTheInnerTextField() {
        compose.setContent { BasicTextField("RTL_ALT", {}, decorationBox = OutlinedTextFieldDecoration) }
        compose.onNodeWithText("RTL_ALT").assertExists()
    }
}

/*
 * Renders three flight-setting composables with a Robolectric Compose rule and checks them by
 * their visible text. The three are the compass info header, OutlinedTextFieldDecoration around a
 * BasicTextField, and the two drop-down value cards. Each card takes a MutableState for its
 * expanded flag, so the effect of a tap can be seen by reading that state once the UI is idle.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Compass calibration page header, the outlined decoration of the parameter input and the drop-down value card.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompassHeaderAndDecorationTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun compassHeaderShowsItsColumnTitles() {
        // Hosted as a LazyColumn item. The assertions only look for the header's two column
        // titles.
        compose.setContent { LazyColumn { item { CompassInfoHeader() } } }
        compose.onNodeWithText("Device ID").assertExists()
        compose.onNodeWithText("Orientation").assertExists()
    }

    @Test
    fun outlinedDecorationHostsTheInnerTextField() {
        // The text "RTL_ALT" is found only if the decoration places the innerTextField it is
        // given.
        compose.setContent { BasicTextField("RTL_ALT", {}, decorationBox = OutlinedTextFieldDecoration) }
        compose.onNodeWithText("RTL_ALT").assertExists()
    }

    @Test
    fun dropDownCardsOpenTheirMenuWhenTapped() {
        val expanded = mutableStateOf(false)
        val paramExpanded = mutableStateOf(false)
        compose.setContent {
            // Each content function returns a lambda with a ColumnScope receiver, which is invoked
            // with this. The trailing 0 is passed through as given.
            Column { DropDownCardContent(expanded, "Loiter", 0)(this); ParamValueCardContent(paramExpanded, "RTL", 0)(this) }
        }
        compose.onNodeWithText("Loiter").performClick()
        // runOnIdle waits until the click has been processed before the test reads the flag the
        // card should have set.
        compose.runOnIdle { assertTrue(expanded.value) }
        compose.onNodeWithText("RTL").performClick()
        compose.runOnIdle { assertTrue(paramExpanded.value) }
    }
}

/*
 * Renders FlightSettingComposables.fifthContent inside a material3 Button and checks that the
 * flight_start_calibration string appears. The holder is invoked directly with the Button's
 * RowScope as receiver, together with the current composer and a flags value of 0.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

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

// A holder of button content with a RowScope receiver draws inside a Button (a wrapped receiver content threw ClassCastException).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiverHolderTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun startCalibrationHolderDrawsItsLabel() {
        // Calling invoke directly means passing currentComposer and the changed-flags integer
        // explicitly, because a plain composable call would supply them itself.
        compose.setContent { Button(onClick = {}) { FlightSettingComposables.fifthContent.invoke(this, currentComposer, 0) } }
        // The expected label is read from resources rather than written out, so the check follows
        // whichever string is configured.
        compose.onNodeWithText(ApplicationProvider.getApplicationContext<Application>().getString(R.string.flight_start_calibration)).assertExists()
    }
}

/*
 * Composable card that shows a labeled slider for the roll-rate D value in steps of 0.001, with
 * the range chosen by autopilot and vehicle type. Each slider change goes to an
 * AdvancedTuningSliderCallback built on the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.screens.labeledSlider
import autopilot.AutopilotType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import messages.VehicleType

class RollRateDCard(
    private val viewModel: AdvancedTuningViewModel,
    private val rollRateD: State<Float?>,
    private val mavType: State<VehicleType?>
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // ArduPilot fixed-wing vehicles get 0.001 to 0.030. Every other ArduPilot vehicle,
        // including a null type, and every other autopilot get 0 to 0.05, so a value of 0.04 fits
        // only outside the fixed-wing case.
        val range = when {
            viewModel.getAutopilotType() == AutopilotType.ARDUPILOTMEGA -> when (mavType.value) {
                VehicleType.FixedWing -> 0.001f..0.030f
                else -> 0.0f..0.050f
            }

            else -> 0.0f..0.05f
        }
        if (viewModel.getAutopilotType() == AutopilotType.ARDUPILOTMEGA) {
            // value is read but not used
            mavType.value
        }
        // rollRateD must already hold a value when this composes, or the !! throws a
        // NullPointerException.
        labeledSlider(
            modifier = Modifier.padding(8.dp),
            label = stringResource(R.string.flight_tuning_roll_rate_d_title),
            value = rollRateD.value!!,
            onValueChange = AdvancedTuningSliderCallback(viewModel),
            range = range,
            step = 0.001f
        )
    }
}

package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import autopilot.AutopilotType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import messages.VehicleType
import widget.labeledSlider

@Composable
internal fun ColumnScope.YawRateICard(viewModel: AdvancedTuningViewModel, yawRateI: State<Float?>, mavType: State<VehicleType>) {
    // yawRateI must hold a value before this runs, since the !! throws on null.
    labeledSlider(Modifier.padding(8.dp), stringResource(R.string.flight_tuning_yaw_rate_i_title), yawRateI.value!!, AdvancedTuningSliderHandler(viewModel), if (viewModel.getAutopilotType() == AutopilotType.ARDUPILOTMEGA) {
        // An ArduPilot autopilot with a FixedWing vehicle gets 0.01..0.6; any other vehicle or
        // autopilot gets 0.01..1.0.
        if (mavType.value == VehicleType.FixedWing) {
            0.01f..0.6f
        } else 0.01f..1.0f
    } else 0.01f..1.0f, 0.01f)
}

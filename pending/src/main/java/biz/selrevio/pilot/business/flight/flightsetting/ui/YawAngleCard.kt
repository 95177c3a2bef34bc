/*
 * Shows a padded slider for yaw angle P and passes each new value to the view model's setter.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

@Composable
private fun YawAngleCard(
    yawAngleP: State<Float?>,
    viewModel: AdvancedTuningViewModel
) {
    // yawAngleP must be non-null, or !! throws. The range 3 to 12 with step 0.1 gives 90 steps.
    showSlider(
        modifier = Modifier.padding(8.dp),
        title = getString(R.string.flight_tuning_yaw_angle_p_title),
        value = yawAngleP.value!!,
        onValueChange = { viewModel.setYawAngleP(it) },
        valueRange = 3.0f..12.0f,
        step = 0.1f
    )
}

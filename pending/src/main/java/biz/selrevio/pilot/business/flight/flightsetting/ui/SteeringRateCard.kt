/*
 * Shows a padded slider for the steering rate D value and forwards every change to the view
 * model's setter.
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
private fun SteeringRateCard(
    steeringRateD: State<Float?>,
    viewModel: AdvancedTuningViewModel
) {
    // steeringRateD must be non-null here, or !! throws. The range 0 to 0.4 with step 0.001 gives
    // 400 steps.
    showSlider(
        modifier = Modifier.padding(8.dp),
        title = getString(R.string.flight_tuning_steering_rate_d),
        value = steeringRateD.value!!,
        onValueChange = { viewModel.setSteeringRateD(it) },
        valueRange = 0.0f..0.4f,
        step = 0.001f
    )
}

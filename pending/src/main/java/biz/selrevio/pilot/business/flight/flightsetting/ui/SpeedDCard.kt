/*
 * Labeled slider for the speed D value, declared on ColumnScope so it only fits inside a Column;
 * it reads a state and sends changes to a listener built around the tuning view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

@Composable
private fun ColumnScope.SpeedDCard(
    speedDState: State<Float?>,
    viewModel: AdvancedTuningViewModel
) {
    // The value is force-unwrapped, so the state must be non-null whenever this composes; the
    // range 0 to 0.4 with step 0.001 gives 400 intervals.
    labeledSlider(
        modifier = Modifier.padding(8.dp),
        label = stringResource(R.string.flight_tuning_speed_d),
        value = speedDState.value!!,
        onValueChange = AdvancedTuningSliderListener(viewModel),
        range = 0f..0.4f,
        step = 0.001f,
    )
}

/*
 * Labeled slider for the Q roll rate, declared on ColumnScope so it can only be placed inside a
 * Column; it reads the value from a state and sends changes to a listener built around the tuning
 * view model.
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
private fun ColumnScope.QRollRateCard(
    qRollRateState: State<Float?>,
    viewModel: AdvancedTuningViewModel
) {
    // The state value is force-unwrapped, so the card must not be composed while it is null; the
    // range 0.01 to 0.5 with step 0.005 gives 98 intervals.
    labeledSlider(
        modifier = Modifier.padding(8.dp),
        label = stringResource(R.string.flight_tuning_q_roll_rate_p_title),
        value = qRollRateState.value!!,
        onValueChange = AdvancedTuningRateSliderListener(viewModel),
        range = 0.01f..0.5f,
        step = 0.005f,
    )
}

/*
 * Draws a card body with a labeled slider and a description line below it. The slider takes its
 * position from the mcPitchRateI state and passes each change to an AdvancedTuningValueChange
 * built around the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.screens.labeledSlider
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

@Composable
private fun ColumnScope.RollRateCardContent(
    mcPitchRateI: State<Float?>,
    viewModel: AdvancedTuningViewModel
) {
    Column {
        // The !! means the card must only be composed once the state holds a value; a null here
        // throws NullPointerException during composition.
        val sliderValue = mcPitchRateI.value!!
        // The range is 0.1 to 0.5; the 0.025f steps argument is interpreted by labeledSlider.
        labeledSlider(
            modifier = Modifier.padding(8.dp),
            title = stringResource(R.string.flight_tuning_mc_roll_rate_i),
            value = sliderValue,
            onValueChange = AdvancedTuningValueChange(viewModel),
            valueRange = 0.1f..0.5f,
            steps = 0.025f
        )
        Text(
            text = stringResource(R.string.flight_tuning_mc_roll_rate_i_description),
            modifier = Modifier.padding(horizontal = 8.dp),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

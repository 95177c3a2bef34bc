/*
 * Builds the content lambda for a tuning card: a column holding a labeled slider bound to the
 * state's current value, with a description text below it in the theme's small label style. Slider
 * changes go to an AdvancedTuningSliderChange built on the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

fun RollRateDCardContent(
    mcPitchRateD: MutableState<Float?>,
    viewModel: AdvancedTuningViewModel
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier,
        content = {
            labeledSlider(
                modifier = Modifier.padding(8.dp, 8.dp, 8.dp, 8.dp),
                label = stringResource(R.string.flight_tuning_mc_roll_rate_d),
                value = mcPitchRateD.value!!,
                onValueChange = AdvancedTuningSliderChange(viewModel),
                valueRange = 0.0004f..0.01f,
                subStep = 0.0002f
            )
            Text(
                text = stringResource(R.string.flight_tuning_mc_roll_rate_d_description),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = MaterialTheme.typography.labelSmall
            )
        }
    )
}

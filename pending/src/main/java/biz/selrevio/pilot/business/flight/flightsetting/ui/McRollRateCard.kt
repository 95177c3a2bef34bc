/*
 * Renders a tuning card as a column-scoped lambda: a slider bound to a nullable float state,
 * followed by a small description text. Slider changes go to the view model through
 * McRollRateIHandler, so the card holds no state of its own beyond the state it reads.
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
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

class McRollRateCard(
    private val mcRollRateD: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column {
            // The state must be non-null when this composes, or the !! throws. The range 0.1..0.5
            // with a step of 0.025 splits the slider into 16 equal intervals.
            SliderRow(
                Modifier.padding(8.dp),
                stringResource(R.string.flight_tuning_mc_roll_rate_i),
                mcRollRateD.value!!,
                McRollRateIHandler(viewModel),
                0.1f..0.5f,
                0.025f
            )
            Text(
                text = stringResource(R.string.flight_tuning_mc_roll_rate_i_description),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

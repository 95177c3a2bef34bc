/*
 * Card body for the MC roll rate gain: a labeled slider bound to a nullable float state, with a
 * short description under it. Slider moves go to TuningValueChangeHandler3 together with the
 * tuning view model. The state holder is read during composition, so changes to it recompose the
 * slider.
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

/**
 * Card body for the "MC Roll Rate K" gain.
 */
class McRollRateKCardContent(
    private val mcPitchRateK: State<Float?>,
    private val viewModel: AdvancedTuningViewModel,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val vm = viewModel
        Column(modifier = Modifier) {
            val modifier = Modifier
            // The value is force-unwrapped, so the state must be non-null before this card is
            // composed or it throws. With a range of 0.3 to 3.0 and a step of 0.05, the slider has
            // 54 steps, which gives 55 values.
            labeledSlider(
                modifier = modifier.padding(8.dp),
                title = stringResource(R.string.flight_tuning_mc_roll_rate_k),
                value = mcPitchRateK.value!!,
                onValueChange = TuningValueChangeHandler3(vm),
                valueRange = 0.3f..3.0f,
                stepSize = 0.05f,
            )
            // The description uses the same base modifier with only horizontal padding, so it
            // lines up with the slider's left edge.
            Text(
                text = stringResource(R.string.flight_tuning_mc_roll_rate_k_description),
                modifier = modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

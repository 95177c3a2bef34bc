/*
 * Builds a column section holding one padded slider for the Q pitch rate D value, whose changes go
 * through AdvancedTuningGainAction on the given view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import components.labeledSlider
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * qPitchRateD.value must be non-null whenever this composes, or !! throws; labeledSlider receives
 * 0f..0.05f and 0.001f.
 */
fun QPitchRateCard(
    qPitchRateD: State<Float?>,
    viewModel: AdvancedTuningViewModel
): @Composable ColumnScope.() -> Unit = {
    labeledSlider(
        Modifier.padding(8.dp),
        stringResource(R.string.flight_tuning_q_pitch_rate_d_title),
        qPitchRateD.value!!,
        AdvancedTuningGainAction(viewModel),
        0f..0.05f,
        0.001f,
    )
}

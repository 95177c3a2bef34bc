/*
 * Builds a column section holding one padded slider for the Q yaw rate P value; unlike the pitch
 * card, changes go through AdvancedTuningValueAction.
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
 * qYawRateP.value must be non-null whenever this composes, or !! throws; labeledSlider receives
 * 0.1f..2.5f and 0.005f.
 */
fun QYawRateCard(
    qYawRateP: State<Float?>,
    viewModel: AdvancedTuningViewModel
): @Composable ColumnScope.() -> Unit = {
    labeledSlider(
        Modifier.padding(8.dp),
        stringResource(R.string.flight_tuning_q_yaw_rate_p_title),
        qYawRateP.value!!,
        AdvancedTuningValueAction(viewModel),
        0.1f..2.5f,
        0.005f,
    )
}

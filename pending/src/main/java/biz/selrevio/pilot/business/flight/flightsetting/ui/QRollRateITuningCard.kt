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

/**
 * Composing while qRollRateI is null throws from the !! operator, so the value must be set before
 * this card is shown.
 */
fun QRollRateITuningCard(
    qRollRateI: State<Float?>,
    viewModel: AdvancedTuningViewModel
): @Composable ColumnScope.() -> Unit = {
    labeledSlider(
        Modifier.padding(8.dp),
        stringResource(R.string.flight_tuning_q_roll_rate_i_title),
        qRollRateI.value!!,
        AdvancedTuningValueHandler(viewModel),
        0.01f..2.0f,
        0.01f
    )
}

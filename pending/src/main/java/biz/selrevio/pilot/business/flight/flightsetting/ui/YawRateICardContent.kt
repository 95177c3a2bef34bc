package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.screens.labeledSlider
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

/**
 * Yaw Rate I (qYawRateI) slider card content
 */
fun YawRateICardContent(
    qYawRateI: State<Float?>,
    viewModel: AdvancedTuningViewModel
): @Composable ColumnScope.() -> Unit = {
    labeledSlider(
        modifier = Modifier.padding(8.dp),
        label = stringResource(R.string.flight_tuning_q_yaw_rate_i_title),
        value = qYawRateI.value!!,
        onValueChange = AdvancedTuningChangeHandler(viewModel),
        valueRange = 0.01f..1f,
        step = 0.01f,
    )
}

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

/** Card content with the steering rate I slider, range 0..2 in steps of 0.001. */
fun SteeringRateCardContent2(
    steeringRateIDelegate: State<Float?>,
    viewModel: AdvancedTuningViewModel
): @Composable ColumnScope.() -> Unit = {
    labeledSlider(
        Modifier.padding(8.dp),
        stringResource(R.string.flight_tuning_steering_rate_i),
        steeringRateIDelegate.value!!,
        AdvancedTuningFirstValueHandler(viewModel),
        0f..2f,
        0.001f
    )
}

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

/** Card content with the yaw rate D slider, range 0..0.02 in steps of 0.001. */
fun QYawRateDCardContent(
    qYawRateDDelegate: State<Float?>,
    viewModel: AdvancedTuningViewModel
): @Composable ColumnScope.() -> Unit = {
    labeledSlider(
        Modifier.padding(8.dp),
        stringResource(R.string.flight_tuning_q_yaw_rate_d_title),
        qYawRateDDelegate.value!!,
        AdvancedTuningSecondValueHandler(viewModel),
        0f..0.02f,
        0.001f
    )
}

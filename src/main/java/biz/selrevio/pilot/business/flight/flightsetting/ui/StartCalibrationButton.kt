package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Label of the start calibration button, with 8 dp end padding.
 */
val StartCalibrationButton: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.flight_start_calibration)
        val textStyle = MaterialTheme.typography.titleSmall
        Text(text, Modifier.padding(end = 8.dp), style = textStyle)
}

/*
 * Shows the RC calibration-complete message in titleSmall style, placed inside a Row.
 */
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

@Composable
fun RowScope.RcCalibrationCompleteText() {
    val string = stringResource(R.string.flight_rc_calibration_complete)
    // The 8 dp end padding keeps a gap between this text and whatever follows it in the same row.
    Text(
        text = string,
        modifier = Modifier.padding(end = 8.dp),
        style = MaterialTheme.typography.titleSmall
    )
}

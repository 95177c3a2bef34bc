/*
 * Row-scoped composable content that shows the localized flight_rc_calibration_complete string in
 * labelSmall style, read from MaterialTheme so it follows the current theme's typography.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val RcCalibrationButtonLabel: @Composable RowScope.() -> Unit = {
            Text(
                stringResource(R.string.flight_rc_calibration_complete),
                style = MaterialTheme.typography.labelSmall,
            )
}

/*
 * Holds the ESC calibration start label as row-scoped content in labelSmall style, with no
 * explicit text alignment set.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val EscCalibrationButtonText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.flight_esc_calibration_start),
        style = MaterialTheme.typography.labelSmall
    )
}

/*
 * Row content for the thermal calibration button: R.string.thermal_calibration_parameter in
 * labelMedium, where the cancel and reset labels use labelSmall.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val ThermalCalibrationButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.thermal_calibration_parameter), style = MaterialTheme.typography.labelMedium)
}

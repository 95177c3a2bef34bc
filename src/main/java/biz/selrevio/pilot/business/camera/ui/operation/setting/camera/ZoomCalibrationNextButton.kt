package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Localized "next" label for zoom lens calibration, taking a RowScope.
 */
internal val ZoomCalibrationNextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.camera_zoom_lens_calibration_next), style = MaterialTheme.typography.labelSmall)
}

package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import biz.selrevio.pilot.business.camera.viewmodels.CalibrationAction
import com.reebot.unigcs.R

/**
 * Draws the gimbal accelerometer calibration button's label from the current CalibrationAction,
 * re-read on every composition.
 */
fun AccCalibrationButtonLabel(
    gimbalAccCaliBtnStatus: State<CalibrationAction>
): @Composable RowScope.() -> Unit = {
    // Each listed action picks its own string. The when is exhaustive, so a new
    // CalibrationAction needs a branch here.
    val text = when (gimbalAccCaliBtnStatus.value) {
        CalibrationAction.CALIBRATION -> {
            stringResource(R.string.gimbal_calibration)
        }

        CalibrationAction.CANCEL -> {
            stringResource(R.string.gimbal_cancel_calibration)
        }

        CalibrationAction.START -> {
            stringResource(R.string.gimbal_start)
        }
    }
    Text(
        text, style = MaterialTheme.typography.labelSmall
    )
}

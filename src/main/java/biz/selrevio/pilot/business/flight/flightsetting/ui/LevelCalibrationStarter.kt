package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * Handler for starting level calibration.
 */
fun LevelCalibrationStarter(
    model: FlightControlSettingViewModel,
    showLevelCalibrationCompleteDialog: MutableState<Boolean>,
    showLevelCalibrationFailDialog: MutableState<Boolean>,
): () -> Unit = {
    model.startLevelCalibration(
        LevelCalibrationResultHandler(
            showLevelCalibrationCompleteDialog = showLevelCalibrationCompleteDialog,
            showLevelCalibrationFailDialog = showLevelCalibrationFailDialog,
        )
    )
}

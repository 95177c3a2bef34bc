package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

// Hide the level calibration fail dialog
fun HideLevelCalibrationFailDialog(showLevelCalibrationFailDialog: MutableState<Boolean>): () -> Unit = {
    showLevelCalibrationFailDialog.value = false
}

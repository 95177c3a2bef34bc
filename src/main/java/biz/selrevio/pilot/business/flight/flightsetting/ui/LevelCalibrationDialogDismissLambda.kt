/*
 * Builds a callback that closes the level calibration complete dialog by clearing its shared flag.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

internal fun LevelCalibrationDialogDismissLambda(
    showLevelCalibrationCompleteDialog: MutableState<Boolean>,
): () -> Unit =
    {
        showLevelCalibrationCompleteDialog.value = false
    }

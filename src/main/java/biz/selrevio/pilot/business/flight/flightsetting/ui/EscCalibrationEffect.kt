/*
 * Suspending effect that starts ESC calibration through the view model, returning when that call
 * returns.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel

internal suspend fun EscCalibrationEffect(
    viewModel: EscCalibrationViewModel,
) {
    viewModel.startCalibration()
}

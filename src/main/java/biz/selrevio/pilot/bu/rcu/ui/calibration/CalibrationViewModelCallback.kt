/*
 * Starts stick calibration on the captured view model each time it is invoked. It takes no
 * arguments and returns nothing.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel

/**
 * Event handler that invokes [CalibrationViewModel.startStickCalibration].
 */
class CalibrationViewModelCallback(
    private val viewModel: CalibrationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.startStickCalibration()
    }
}

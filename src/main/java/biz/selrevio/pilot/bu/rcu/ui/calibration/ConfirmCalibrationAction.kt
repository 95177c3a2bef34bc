/*
 * Zero-argument action that hands each run to the view model's startStickCalibration.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel

/**
 * 确认校准动作 (ConfirmCalibrationAction)
 * 调用 [CalibrationViewModel.startStickCalibration]。
 */
class ConfirmCalibrationAction(
    private val viewModel: CalibrationViewModel) : Function0<Unit> {
    override fun invoke() {
        // This is the same call that SkipCalibrationAction makes.
        viewModel.startStickCalibration()
    }
}

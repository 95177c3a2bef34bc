/*
 * Action that calls startDialCalibration on the captured view model each time it runs.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel

/**
 * 重置校准动作 (ResetCalibrationAction)
 * 调用 [CalibrationViewModel.startDialCalibration]。
 */
class ResetCalibrationAction (
    private val viewModel: CalibrationViewModel) : Function0<Unit> {
    override fun invoke() {
        // This is the same call that RestartCalibrationAction and StartCalibrationAction make.
        viewModel.startDialCalibration()
    }
}

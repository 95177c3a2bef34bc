/*
 * Action that delegates every run to startDialCalibration on the captured view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel

/**
 * 重新开始校准 (RestartCalibrationAction)
 * 调用 [CalibrationViewModel.startDialCalibration]。
 */
class RestartCalibrationAction(
    private val viewModel: CalibrationViewModel) : Function0<Unit> {
    override fun invoke() {
        // ResetCalibrationAction and StartCalibrationAction make this identical call.
        viewModel.startDialCalibration()
    }
}

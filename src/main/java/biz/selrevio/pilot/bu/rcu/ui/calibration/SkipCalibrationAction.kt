/*
 * Action that runs startStickCalibration on the captured view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel

/**
 * 跳过校准动作 (SkipCalibrationAction)
 * 调用 [CalibrationViewModel.startStickCalibration]。
 */
class SkipCalibrationAction(
    private val viewModel: CalibrationViewModel) : Function0<Unit> {
    override fun invoke() {
        // This is the same call that ConfirmCalibrationAction makes.
        viewModel.startStickCalibration()
    }
}

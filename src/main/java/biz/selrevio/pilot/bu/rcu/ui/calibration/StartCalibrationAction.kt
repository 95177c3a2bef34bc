/*
 * Action that calls startDialCalibration on the captured view model each time it runs.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel

/**
 * 开始校准操作执行器 (StartCalibrationAction)
 * 调用 [CalibrationViewModel.startDialCalibration]。
 */
class StartCalibrationAction(
    private val viewModel: CalibrationViewModel) : Function0<Unit> {
    override fun invoke() {
        // This is the same call that the reset and restart actions make.
        viewModel.startDialCalibration()
    }

}

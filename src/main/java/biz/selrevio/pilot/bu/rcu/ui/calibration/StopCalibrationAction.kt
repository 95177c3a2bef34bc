/*
 * Reaches the service through rcuServiceController and calls resumeMonitor on it.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel

/**
 * 停止校准动作 (StopCalibrationAction)
 * 调用遥控服务的 resumeMonitor；服务未连接时不做任何事。
 */
class StopCalibrationAction(
    private val viewModel: CalibrationViewModel) : Function0<Unit> {
    override fun invoke() {
        // If either link is null, the call is skipped with no error.
        viewModel.rcuServiceController?.service?.resumeMonitor()
    }
}

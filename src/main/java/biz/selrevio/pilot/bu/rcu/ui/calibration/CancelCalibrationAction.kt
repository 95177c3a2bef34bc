/*
 * Each run goes through two nullable links, rcuServiceController and then its service, before it
 * calls stopLink.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel

/**
 * 取消校准动作 (CancelCalibrationAction)
 * 调用遥控服务的 stopLink；服务未连接时不做任何事。
 */
class CancelCalibrationAction(
    private val viewModel: CalibrationViewModel) : Function0<Unit> {
    override fun invoke() {
        // If either link is null, the call is skipped silently.
        viewModel.rcuServiceController?.service?.stopLink()
    }
}

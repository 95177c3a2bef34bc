/*
 * Callback action that reports one fixed calibration step to a RemoteCallback through
 * onCalibrationStepReport when invoked.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback
import biz.selrevio.protocol.bu.rcu.CalibrationStep

internal class SendCalibrationStepReport(private val step: CalibrationStep) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onCalibrationStepReport(step)
    }
}

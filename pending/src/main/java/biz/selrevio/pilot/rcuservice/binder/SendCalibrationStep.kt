/*
 * Callback action that hands one fixed calibration step to a RemoteCallback through
 * onCalibrationStep when invoked.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback
import biz.selrevio.protocol.bu.rcu.CalibrationStep

internal class SendCalibrationStep(private val step: CalibrationStep) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onCalibrationStep(this.step)
    }
}

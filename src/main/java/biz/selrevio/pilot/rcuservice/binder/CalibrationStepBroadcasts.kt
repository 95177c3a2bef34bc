package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo
import biz.selrevio.protocol.bu.rcu.CalibrationStep

// The per-listener actions RemoteControlImplCollector broadcasts for the auto-frequency and
// calibration-step flows, each on the callback method of its transaction code.

/** Hands the auto-frequency info to each callback (code 10, onAutoFrequency). */
class AutoFrequencyInfoBroadcast(private val info: AutoFrequencyInfo) : (RemoteCallback) -> Unit {
    override fun invoke(callback: RemoteCallback) = callback.onAutoFrequency(info)
}

/** Hands a dial-wheel calibration step to each callback (code 6, notifyCalibrationStep). */
class DialWheelCalibrationStepBroadcast(private val step: CalibrationStep) : (RemoteCallback) -> Unit {
    override fun invoke(callback: RemoteCallback) = callback.notifyCalibrationStep(step)
}

/** Hands a stick calibration step to each callback (code 5, notifyCalibrationStepFive). */
class StickCalibrationStepBroadcast(private val step: CalibrationStep) : (RemoteCallback) -> Unit {
    override fun invoke(callback: RemoteCallback) = callback.notifyCalibrationStepFive(step)
}

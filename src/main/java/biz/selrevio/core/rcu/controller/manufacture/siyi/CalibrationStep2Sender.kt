/*
 * Sends calibration step 2 every 200 ms, ending when bindingFlag is set or calibrationStep reaches
 * SUCCESS or FAILED.
 */
package biz.selrevio.core.rcu.controller.manufacture.siyi

import biz.selrevio.protocol.bu.rcu.CalibrationStep
import rcutil.setCalibrationStep
import kotlinx.coroutines.delay

/** Calibration step-2 command loop. */
internal class CalibrationStep2Sender(private val controller: SiyiRcuController) {
    suspend fun run() {
        delay(200L)
        while (true) {
            // The exit check runs before each send, so the command keeps going out until other
            // code updates these controller fields.
            if (controller.bindingFlag || controller.calibrationStep == CalibrationStep.SUCCESS || controller.calibrationStep == CalibrationStep.FAILED) return
            val store = controller.remoteControlClient.protocolChannel
            if (store != null) {
                val protocol = store.obtainProtocol()
                protocol.setCalibrationStep(2, 0)
                store.sendProtocol(protocol)
            }
            delay(200L)
        }
    }
}

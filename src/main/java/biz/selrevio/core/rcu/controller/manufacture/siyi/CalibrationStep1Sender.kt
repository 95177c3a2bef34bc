/*
 * Sends calibration step 1 through the controller's protocol channel every 200 ms until
 * calibrationFlag is set or pendingCalibrationStep reaches SUCCESS or FAILED.
 */
package biz.selrevio.core.rcu.controller.manufacture.siyi

import biz.selrevio.protocol.bu.rcu.CalibrationStep
import rcutil.setCalibrationStep
import kotlinx.coroutines.delay

/** Calibration step-1 command loop. */
internal class CalibrationStep1Sender(private val controller: SiyiRcuController) {
    suspend fun run() {
        // The first check waits 200 ms, so a flag set right after launch ends the loop before
        // anything is sent.
        delay(200L)
        while (true) {
            if (controller.calibrationFlag || controller.pendingCalibrationStep == CalibrationStep.SUCCESS || controller.pendingCalibrationStep == CalibrationStep.FAILED) return
            val store = controller.remoteControlClient.protocolChannel
            if (store != null) {
                val protocol = store.obtainProtocol()
                // Each round fills a new protocol from obtainProtocol with step 1 and 0 before it
                // is sent.
                protocol.setCalibrationStep(1, 0)
                store.sendProtocol(protocol)
            }
            delay(200L)
        }
    }
}

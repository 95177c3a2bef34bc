package rcutil

import rcu.control.RcuProtocol

/**
 * Fills [this] as the stick calibration command (message type 16, command 4): payload
 * [step, value]. The controller answers on the same command with [mode, a, b], mode 1 being a
 * step in progress and 2 the result (RemoteControlParser, command 4). Step 1 and step 2 are sent
 * by CalibrationStep1Sender and CalibrationStep2Sender until the controller reports an outcome.
 */
fun RcuProtocol.setCalibrationStep(step: Int, value: Int) {
    setData(byteArrayOf(step.toByte(), value.toByte()))
    isResponse = true
    messageType = 16
    commandId = 4
}

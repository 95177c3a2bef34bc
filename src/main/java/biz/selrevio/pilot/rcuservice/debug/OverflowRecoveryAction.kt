/*
 * Overflow callback. isAuto appears only in the log text, because startULog always receives true
 * for both arguments.
 */
package biz.selrevio.pilot.rcuservice.debug

import app.log.Log2

internal class OverflowRecoveryAction(
    private val isAuto: Boolean,
    private val recorder: RcuDebugRecorder,
) : () -> Unit {
    override fun invoke() {
        Log2.debug("File overflow (isAuto=$isAuto)...", "RcuDebugHandler")
        recorder.startULog(true, true)
    }
}

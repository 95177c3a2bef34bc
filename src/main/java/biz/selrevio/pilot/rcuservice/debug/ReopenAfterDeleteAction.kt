/*
 * Callback for a log file deleted externally: it logs this and calls startULog with isAuto set to
 * false.
 */
package biz.selrevio.pilot.rcuservice.debug

import app.log.Log2

internal class ReopenAfterDeleteAction(
    private val recorder: RcuDebugRecorder,
) : () -> Unit {
    override fun invoke() {
        Log2.debug("File deleted externally, reopening uLog...", "RcuDebugHandler")
        recorder.startULog(true, false)
    }
}

/*
 * Writes byte chunks from recorder.binaryChannel into recorder.uLogFile until the channel closes
 * or the coroutine is cancelled.
 */
package biz.selrevio.pilot.rcuservice.debug

import java.util.concurrent.CancellationException

internal suspend fun binaryLogDrain(recorder: RcuDebugRecorder) {
    try {
        for (data in recorder.binaryChannel) {
            recorder.uLogFile?.write(data)
        }
    } catch (e: CancellationException) {
        // Cancellation ends the drain normally.
    } finally {
        // Runs on every exit. Chunks that arrive while uLogFile is null are skipped.
        recorder.uLogFile?.close()
        recorder.uLogFile = null
    }
}

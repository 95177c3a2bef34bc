/*
 * Reads text entries from recorder.logChannel and batches them in a StringBuilder that is passed
 * to recorder.flushBuffer. A stop marker flushes, then flushes and closes the log writer and
 * clears it.
 */
package biz.selrevio.pilot.rcuservice.debug

import app.log.Log2

internal suspend fun logWriterLoop(recorder: RcuDebugRecorder) {
    val buffer = StringBuilder(1024)
    var msgCount = 0
    for (log in recorder.logChannel) {
        // After the stop marker the loop keeps reading, and the message count restarts at zero.
        if (log == "@@RCU_LOG_STOP@@") {
            recorder.flushBuffer(buffer)
            Log2.debug("release", "RcuSwitch")
            recorder.logWriter?.let { lw ->
                lw.writer?.flush()
                lw.writer?.close()
            }
            recorder.logWriter = null
            msgCount = 0
            continue
        }
        buffer.append(log)
        msgCount++
        if (msgCount >= 10 || buffer.length >= 2048) {
            recorder.flushBuffer(buffer)
            msgCount = 0
        }
    }
}

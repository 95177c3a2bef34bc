/*
 * Assigns recorder.uLogFile a new RotatingLogFile in the external "log/RcuLog1" directory, not the
 * "RcuLog" used by LogDirectoryProvider. Its two callbacks restart the uLog through startULog, and
 * the function then logs the current file name and byte count.
 */
package biz.selrevio.pilot.rcuservice.debug

import app.log.Log2
import app.logfile.RotatingLogFile
import java.io.File

internal fun resumeUlog(recorder: RcuDebugRecorder) {
    val logDir = File(recorder.context.getExternalFilesDir("log"), "RcuLog1")
    if (!logDir.exists()) logDir.mkdirs()
    recorder.uLogFile = RotatingLogFile(
        logDir.absolutePath,
        false,
        {
            Log2.debug("File overflow from resume...", "RcuDebugHandler")
            // The overflow restart passes isAuto true; the deletion callback below passes false.
            recorder.startULog(enabled = true, isAuto = true)
        },
        {
            Log2.debug("File deleted externally from resume, reopening uLog...", "RcuDebugHandler")
            recorder.startULog(enabled = true, isAuto = false)
        },
        10,
        true
    )
    Log2.debug("resumeULog: file=${recorder.uLogFile?.currentFile?.name} size=${recorder.uLogFile?.bytesWritten} bytes", "RcuDebugHandler")
}

/*
 * Returns the "RcuLog" directory under the app's external "log" files folder, calling mkdirs on
 * every call.
 */
package biz.selrevio.pilot.rcuservice.debug

import java.io.File

internal class LogDirectoryProvider(
    private val recorder: RcuDebugRecorder,
) : () -> File {
    override fun invoke(): File {
        val logDir = File(recorder.context.getExternalFilesDir("log"), "RcuLog")
        logDir.mkdirs()
        return logDir
    }
}

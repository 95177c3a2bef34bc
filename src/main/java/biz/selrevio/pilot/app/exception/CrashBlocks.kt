package biz.selrevio.pilot.app.exception

import android.content.Context
import android.os.Process
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.system.exitProcess

/**
 * Written for the rebuild (missing from the first commit): the first coroutine CrashHandler launches
 * for an uncaught [throwable]. It writes the crash report, the collected package and device details
 * (customInfo, one `name=value` line each) followed by the stack trace, to
 * `crash/crash-<time>.log` in the app's external files (the time in the handler's dateFormat). A
 * report that cannot be written is logged and dropped.
 */
class HandleCrashBlock(
    private val handler: CrashHandler,
    private val throwable: Throwable,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val context = handler.contextRef?.get() as? Context ?: return
            val text = StringBuilder()
            for ((key, value) in handler.customInfo) {
                text.append(key).append('=').append(value).append('\n')
            }
            val trace = StringWriter()
            throwable.printStackTrace(PrintWriter(trace))
            text.append(trace)
            val dir = context.getExternalFilesDir("crash") ?: return
            dir.mkdirs()
            File(dir, "crash-" + handler.dateFormat.format(Date()) + ".log").writeText(text.toString())
        } catch (e: Exception) {
            Log.e("CrashHandler", "an error occurred while writing the crash report", e)
        }
    }
}

/**
 * Written for the rebuild (missing from the first commit): the second coroutine CrashHandler
 * launches; it ends the crashed process once the report has had time to be written. The wait is
 * not shown by the first commit; [WAIT_MS] stands in.
 */
class AfterCrashBlock(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(WAIT_MS)
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    companion object {
        const val WAIT_MS = 2000L
    }
}

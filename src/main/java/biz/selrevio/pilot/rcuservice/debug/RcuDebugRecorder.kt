/*
 * Records RCU debug traffic to local files as an RcuListener. Text debug data goes through
 * logChannel to an appending log writer that lives while the RCU or image link is up, and raw
 * bytes go through binaryChannel to a rotating uLog file. Callbacks only enqueue; two coroutines
 * started in init drain the channels into the files. onStateChanged keeps the link flags, opens
 * the text writer on link-up, sends a stop marker when both links drop, and starts the uLog on its
 * first call only. Opening, closing and writing the uLog all take turns on one single-thread
 * dispatcher.
 */
package biz.selrevio.pilot.rcuservice.debug

import android.app.Application
import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.protocol.bu.rcu.RcuDebugData
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.log.Log2
import app.logfile.AppendingLogFile
import app.logfile.FileLimitAction
import app.logfile.RotatingLogFile
import rcu.control.RcuListener

// Marker sent through the log channel when both RCU and image links are down.
private const val RCU_LOG_STOP = "@@RCU_LOG_STOP@@"

class RcuDebugRecorder(
    internal val context: Application,
    internal val controller: SiyiRcuController?
) : RcuListener {
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Flipped once by onStateChanged, so the uLog start decision runs only on the first state
     * change.
     */
    private val started = AtomicBoolean(false)
    /**
     * Both flags are written by onStateChanged and read by onDebugData and by the log coroutine
     * when it meets the stop marker.
     */
    private var rcuConnected = false
    private var imgConnected = false

    // Separate channels for decoupling concerns.
    // DROP_OLDEST avoids blocking producers.
    internal val binaryChannel = Channel<ByteArray>(
        capacity = 1024,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        onUndeliveredElement = { }
    )
    /**
     * When 1024 lines are waiting and another arrives, the oldest is discarded and trySend still
     * succeeds, so a slow disk loses old lines rather than stalling callers.
     */
    internal val logChannel = Channel<String>(
        capacity = 1024,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        onUndeliveredElement = { }
    )
    /**
     * One thread, so uLog open, close and write coroutines never run in parallel.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    // ULog: rotating file for binary raw data dumps.
    internal var uLogFile: RotatingLogFile? = null

    /**
     * Receives rcuStatus, then the image and uLog statuses with null turned into false.
     */
    var statusListener: (Boolean, Boolean, Boolean) -> Unit = { _, _, _ -> }
    var dataListener: (RcuDebugData) -> Unit = {}

    /**
     * Non-null from a link-up until the stop marker is drained with both links down.
     */
    internal var logWriter: AppendingLogFile? = null

    /**
     * getExternalFilesDir can return null, in which case no text writer is ever created.
     */
    private val logDirectory: Lazy<File?> = lazy { context.getExternalFilesDir("log") }

    init {
        Log2.debug("RcuDebugRecorder init", "RcuSwitch")

        // Resolve the log directory off the main thread
        scope.launch {
            logDirectory.value
        }

        // Coroutine 1: log channel → log file writer
        scope.launch {
            // Each line is appended and flushed at once, so the buffer holds at most one line.
            val buffer = StringBuilder()
            for (line in logChannel) {
                if (line != RCU_LOG_STOP) {
                    buffer.append(line)
                }
                flushBuffer(buffer)
                // The flags are read again when the marker is reached: if a link came back
                // meanwhile, the writer stays open.
                if (line == RCU_LOG_STOP && !rcuConnected && !imgConnected) {
                    logWriter?.writer?.close()
                    logWriter = null
                }
            }
        }

        // Coroutine 2: binary channel → uLog file on the single-thread dispatcher (file I/O)
        scope.launch(dispatcher) {
            // Writes are dropped while uLogFile is null, before openULog succeeds or after
            // closeULog.
            for (bytes in binaryChannel) {
                uLogFile?.write(bytes)
            }
        }
    }

    /**
     * dataListener sees every item; only items with text arriving while a link is up reach the
     * file.
     */
    override fun onDebugData(data: RcuDebugData) {
        dataListener(data)

        // enqueue serialization task (no file I/O on main thread)
        val json = data.text ?: return
        if (rcuConnected || imgConnected) {
            Log2.debug("trySend data", "RcuSwitch")
            logChannel.trySend(json)
        }
    }

    override fun onRawData(bs: ByteArray) {
        binaryChannel.trySend(bs)
    }

    /**
     * Example: (false, null, null) gives both flags false, sends the stop marker, skips the
     * writer, reports (false, false, false) and, on the first call, opens the uLog.
     */
    override fun onStateChanged(rcuStatus: Boolean, imgStatus: Boolean?, uLogStatus: Boolean?) {
        Log2.debug("rcuStatus: ${rcuStatus} imgStatus: ${imgStatus} uLogStatus: ${uLogStatus}", "RcuSwitch")
        rcuConnected = rcuStatus
        imgConnected = imgStatus ?: false

        val uLogEnable = uLogStatus ?: false

        if (!rcuConnected && !imgConnected) {
            Log2.debug("trySend stop", "RcuSwitch")
            logChannel.trySend(RCU_LOG_STOP)
        }

        if (rcuConnected || imgConnected) {
            // prepare for saving debug msg to local
            if (logWriter == null) logDirectory.value?.let {
                // Runs on a state change with a link up while no logWriter is open.
                createRcuLogSaver(it)
            }
        }

        statusListener(rcuStatus, imgStatus ?: false, uLogStatus ?: false)

        // Either branch ends in openULog with isAuto false on the dispatcher; nothing happens when
        // controller is null.
        if (started.compareAndSet(false, true)) {
            if (uLogEnable) {
                Log2.debug("uLog is ON, resume to existing file", "RcuSwitch")
                scope.launch(dispatcher) {
                    controller?.let { openULog(it, false) }
                }
            } else {
                Log2.debug("uLog is OFF, open uLog with new file", "RcuSwitch")
                startULog(true, false)
            }
        }
    }

    override fun onConnectionLost() {}

    /**
     * Returns without launching anything when controller is null.
     */
    fun startULog(enabled: Boolean, isAuto: Boolean) {
        val c = controller ?: return
        scope.launch(dispatcher) {
            if (enabled) {
                openULog(c, isAuto)
            } else {
                closeULog(c)
            }
        }
    }

    /**
     * Name and size are read before closing for the log line; the file is closed even when c is
     * null.
     */
    internal suspend fun closeULog(c: SiyiRcuController?) {
        val oldFile = uLogFile?.currentFile
        val oldSize = uLogFile?.bytesWritten ?: 0L
        if (c != null) {
            c.waitForAck(false)
        }

        uLogFile?.close()
        uLogFile = null
        Log2.debug("disableULog: closed file=${oldFile?.name} size=$oldSize bytes", "RcuDebugHandler")
    }

    internal suspend fun openULog(c: SiyiRcuController, isAuto: Boolean) {
        val result = c.waitForAck(true)

        Log2.debug("open uLog enable: $result isAuto=$isAuto", "RcuDebugHandler")

        // A file is created only when waitForAck(true) returns true.
        if (result) {
            val dirIndex = 1
            val dir = File(context.getExternalFilesDir("log"), "RcuLog$dirIndex")
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // The first lambda routes back to startULog to close, the second to reopen with isAuto
            // false.
            uLogFile = RotatingLogFile(
                dir.absolutePath,
                isAuto,
                { startULog(false, isAuto) },
                { startULog(true, false) },
                10,
                false
            )
            Log2.debug("enableULog: newFile=${uLogFile?.currentFile?.name}", "RcuDebugHandler")
        }
    }

    private fun createRcuLogSaver(dir: File) {
        Log2.debug("createRcuLogSaver", "RcuSwitch")
        logWriter = AppendingLogFile(
            dir.absolutePath,
            { }
        )
    }

    /**
     * The buffer is emptied before any branch, so content not written here is lost. Example:
     * bytesWritten 990, maxSize 1000, 50 characters are written and the count becomes 1040; the
     * next flush takes the limit branch.
     */
    internal fun flushBuffer(sb: StringBuilder) {
        if (sb.isEmpty()) return

        val content = sb.toString()
        sb.setLength(0)

        Log2.debug("flush", "RcuSwitch")
        logWriter?.let {
            if (it.bytesWritten < it.maxSize) {
                it.writer?.write(content)
                it.bytesWritten += content.length.toLong()
            } else {
                // The closed flag makes onLimitReached fire only once per writer.
                if (!it.closed) {
                    it.closed = true
                    it.onLimitReached.invoke()
                }
                when (it.action) {
                    // This call's content is dropped, and later flushes land here again because
                    // the count stays at or above maxSize.
                    FileLimitAction.PAUSE_AND_CLOSE -> {
                        it.writer?.flush()
                        it.writer?.close()
                    }

                    FileLimitAction.CREATE_NEW_FILE -> {
                        it.openWriter()   // ✅ rotate
                        // The counter restarts at the length of the string that opens the new
                        // file.
                        it.bytesWritten = content.length.toLong()
                        it.writer?.write(content)
                    }

                    else -> {}
                }
            }
        }
    }
}

package biz.selrevio.pilot.app.viewmodels

import app.log2.AppMessage
import app.log2.LogLevel
import app.log2.LogTag
import app.logfile.MessageTranslator
import kotlinx.coroutines.sync.withLock
import com.divpundir.mavlink.definitions.common.Statustext
import java.util.Locale

internal class TopBarStatusCoroutine(
    private val viewModel: TopBarViewModel,
    private val status: Statustext
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Written for the rebuild: the form its Java caller launches it in (the continuation argument is not used). */
    constructor(viewModel: TopBarViewModel, status: Statustext, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, status)

    /** Written for the rebuild: runs it as a launched coroutine body. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // Serialises queue changes and the refresh across concurrent status messages.
        viewModel.mutex.withLock {
            // A nonzero id is handed to chunk handling instead of being queued here.
            if (status.id != 0.toUShort()) {
                viewModel.handleStatustext(status)
            } else {
                var text = viewModel.replaceWaypointSeq(status.text)
                // Drops earlier entries with the same text so a repeat moves to the front.
                viewModel.messageQueue.removeAll(MatchProcessedTextFilter(text))

                var logLevel = status.severity.value.toInt()
                // Levels 0 to 7 map in order; any other value falls back to INFO.
                val level: LogLevel = when (logLevel) {
                    0 -> LogLevel.EMERGENCY
                    1 -> LogLevel.ALERT
                    2 -> LogLevel.CRITICAL
                    3 -> LogLevel.ERROR
                    4 -> LogLevel.WARNING
                    5 -> LogLevel.NOTICE
                    6 -> LogLevel.INFO
                    7 -> LogLevel.DEBUG
                    else -> LogLevel.INFO
                }

                // Translate autopilot messages for the Chinese locale in "uav" builds
                if ("uav" == "uav" && Locale.getDefault().language == "zh") {
                    text = MessageTranslator.translate(text)
                }
                viewModel.messageQueue.addFirst(
                    AppMessage(
                        level,
                        text,
                        LogTag.Autopilot.value,
                        8,
                    )
                )
            }
            viewModel.refreshMessages()
        }
    }
}

/*
 * Announces an RC system LED status as a notice-level message. While holding the view model's
 * notifier lock, it builds the status text, pushes it onto the head of the message queue,
 * refreshes the messages and has the TTS controller speak it.
 */
package biz.selrevio.pilot.app.viewmodels

import alarm.alert.BroadcastSetting
import alarm.alert.Priority
import alarm.alert.TtsItem
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus
import kotlinx.coroutines.CoroutineScope
import app.log2.AppMessage
import app.log2.LogLevel

class LedStatusNoticeLambda(
    private val viewModel: TopBarViewModel,
    private val status: RcSystemLedStatus,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = viewModel.notifier
        // CaptureResultLambda takes this same notifier lock, so their edits to the queue never
        // interleave.
        mutex.lock()
        try {
            val text = TopBarViewModel.getRcGroundLedStatusText(viewModel, status)
            val appMessage = AppMessage(LogLevel.NOTICE, text)
            val queue = viewModel.messageQueue
            // Only announce when it differs from the latest message
            if (queue.firstOrNull()?.matches(appMessage) != true) {
                queue.addFirst(appMessage)
                viewModel.refreshMessages()
                viewModel.ttsController.speak(
                    TtsItem(text, Priority.MIDDLE),
                    BroadcastSetting.RC_SYSTEM_LED,
                    false,
                )
            }
        } finally {
            mutex.unlock()
        }
    }
}

/*
 * Under the notifier lock, puts an incoming message at the head of the queue and refreshes the
 * view. A repeat of the current head replaces that head with an increased repeat count. Any other
 * message at WARNING level or above is also spoken.
 */
package biz.selrevio.pilot.app.viewmodels

import app.log2.AppMessage
import app.log2.LogLevel
import alarm.alert.BroadcastSetting
import alarm.alert.Priority
import alarm.alert.TtsItem
import kotlinx.coroutines.sync.withLock

private suspend fun TopBarMessageEnqueueJob(
    viewModel: TopBarViewModel,
    message: AppMessage,
    content: String
) {
    viewModel.notifier.withLock {
        val existingMessage = viewModel.messageQueue.firstOrNull()
        run {
            // Only the head is compared, so an identical message further back in the queue counts
            // as new.
            if (existingMessage != null && existingMessage.matches(message)) {
                message.repeatCount = existingMessage.repeatCount + 1
                viewModel.messageQueue.removeFirst()
            } else if (message.type.ordinal <= LogLevel.WARNING.ordinal) {
                // A space is inserted between the "A" plus digit and "MINI:", so "A1MINI: low" is
                // spoken as "A1 MINI: low".
                val speechStatus = content.replace(Regex("(A\\d)(MINI:)"), "$1 $2")
                val speech = TtsItem(speechStatus, Priority.HIGH)
                viewModel.ttsController.speak(speech, BroadcastSetting.CAMERA_ERROR_MESSAGE, false)
            }
        }
        viewModel.messageQueue.addFirst(message)
        viewModel.refreshMessages()
    }
}

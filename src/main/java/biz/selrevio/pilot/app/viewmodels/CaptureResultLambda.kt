/*
 * Posts a camera-tagged info message saying whether a capture succeeded (captureResult 1) or
 * failed (any other value), but posts nothing while a SIYI camera is connected. Under the notifier
 * lock, a repeat of the head message replaces it and carries its repeatCount forward, then the
 * messages are refreshed.
 */
package biz.selrevio.pilot.app.viewmodels

import app.camera.Manufacturer
import capture.CaptureInfo
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import app.log2.AppMessage
import app.log2.LogLevel
import app.log2.LogTag

class CaptureResultLambda(
    private val viewModel: TopBarViewModel,
    private val info: CaptureInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The camera map is read once, before locking, so a camera that connects afterwards does
        // not affect this call.
        val cameras = viewModel.connectionRepository.cameras.value
        // No message while a SIYI camera is connected
        if (cameras.values.any { it.getDeviceInfo().manufacturer == Manufacturer.SIYI }) {
            return
        }
        val mutex = viewModel.notifier
        mutex.lock()
        try {
            val text = if (info.captureResult.toInt() == 1) {
                viewModel.context.getString(R.string.image_capture_success)
            } else {
                viewModel.context.getString(R.string.image_capture_fail)
            }
            val appMessage = AppMessage(LogLevel.INFO, text, LogTag.CAMERA.value)
            val first = viewModel.messageQueue.firstOrNull()
            val queue = viewModel.messageQueue
            // Merge with an identical message at the head of the queue
            if (first != null && first.matches(appMessage)) {
                // For example, a head with repeatCount 2 is removed and the new message goes in
                // with 3.
                appMessage.repeatCount = first.repeatCount + 1
                queue.removeFirst()
            }
            queue.addFirst(appMessage)
            viewModel.refreshMessages()
        } finally {
            mutex.unlock()
        }
    }
}

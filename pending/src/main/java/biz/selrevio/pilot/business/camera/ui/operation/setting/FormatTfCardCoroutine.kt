/*
 * Runs a TF card format and reports it through formatMessage. It first shows the formatting text.
 * It then sends the format command when a protocol is present and suspends until the controller's
 * pendingResult is completed. It shows success or failure, clearing the image loader's memory and
 * disk caches on success. After one second it hides the confirm dialog and restores the default
 * format message.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import coil.imageLoader
import com.reebot.unigcs.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

suspend fun formatTfCardCoroutine(
    formatMessage: MutableState<String>,
    context: Context,
    controlViewModel: CameraControlViewModel,
    displayFormatConfirm: MutableState<Boolean>,
) {
    formatMessage.value = context.getString(R.string.camera_tf_card_formatting)
    // With no cameraController the result is null, so the failure text is shown.
    val result = controlViewModel.cameraController?.let { controller ->
        // Send the format command and wait for the camera's answer
        controller.pendingResult = CompletableDeferred()
        val protocol = controller.protocolHolder().protocol
        if (protocol != null) {
            // The cast expects a SIYICameraControl; any other protocol type throws
            // ClassCastException.
            val cameraControl = protocol as SIYICameraControl
            cameraControl.send(cameraControl.commandFactory().formatTfCard())
        }
        controller.pendingResult!!.await()
    }
    // Only an explicit true counts as success; false or null both take the failure branch.
    if (result == true) {
        // Clear the image loader's memory and disk caches
        val imageLoader = context.imageLoader
        val memoryCache = imageLoader.memoryCache
        memoryCache?.apply {
            this.clear()
        }
        val diskCache = imageLoader.diskCache
        diskCache?.apply {
            this.clear()
        }
        formatMessage.value = context.getString(R.string.camera_tf_card_format_success)
    } else {
        formatMessage.value = context.getString(R.string.camera_tf_card_format_fail)
    }
    // The result text stays on screen for one second before the dialog closes.
    delay(1000L)
    displayFormatConfirm.value = false
    formatMessage.value = context.getString(R.string.camera_tf_card_format_message)
}

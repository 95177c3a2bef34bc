/*
 * Opens the fence upload dialog after clearing its progress message and setting the upload
 * progress to zero, so it starts without text or progress from an earlier upload.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class ResetFenceUploadAction(private val fenceProgressMessage: MutableState<String>, private val uploadFenceProgressDelegate: MutableIntState, private val showUploadFenceDialogDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        fenceProgressMessage.value = ""
        uploadFenceProgressDelegate.intValue = 0
        showUploadFenceDialogDelegate.value = true
    }
}

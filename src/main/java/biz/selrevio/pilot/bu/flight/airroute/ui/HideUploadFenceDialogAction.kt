/*
 * Hides the upload-fence dialog by setting its shared visibility flag to false when invoked.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

class HideUploadFenceDialogAction(private val showUploadFenceDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showUploadFenceDialog.value = false
    }
}

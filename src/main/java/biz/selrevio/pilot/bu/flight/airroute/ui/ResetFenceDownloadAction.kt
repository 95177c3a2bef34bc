/*
 * Opens the fence download dialog from a clean state. The result text is cleared and the progress
 * is set to zero before the dialog is made visible, so it opens without the result or progress of
 * an earlier download.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class ResetFenceDownloadAction(private val downLoadFenceResult: MutableState<String>, private val downloadFenceProgressDelegate: MutableIntState, private val showDownloadFenceDialogDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        downLoadFenceResult.value = ""
        downloadFenceProgressDelegate.intValue = 0
        showDownloadFenceDialogDelegate.value = true
    }
}

/*
 * Returns an action that swaps dialogs: it hides the update type dialog first, then shows the file
 * dialog, both in one call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

fun ShowUpdateTypeAndFileDialog(
    showUpdateTypeDialog: MutableState<Boolean>,
    showFileDialog: MutableState<Boolean>
): () -> Unit = {
    showUpdateTypeDialog.value = false
    showFileDialog.value = true
}

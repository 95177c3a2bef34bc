/*
 * Callback that hides the file dialog by setting its shared visibility state to false. Calling it
 * again changes nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class DismissFileDialogAction(
    private val showFileDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        showFileDialog.value = false
    }

}

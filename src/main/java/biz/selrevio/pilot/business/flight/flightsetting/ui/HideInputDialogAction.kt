/*
 * A click action that closes the input dialog by setting its visibility flag to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class HideInputDialogAction(
    private val showInputDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showInputDialog.value = false
    }
}

/*
 * Hides the doing dialog by setting its shared visibility flag to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class CloseDoingDialogAction(
    private val showDoingDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDoingDialog.value = false
    }
}

/*
 * Closes the CaliData dialog by setting its shared visibility state to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class HideCaliDataDialogAction(
    private val showCaliDataDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCaliDataDialog.value = false
    }
}

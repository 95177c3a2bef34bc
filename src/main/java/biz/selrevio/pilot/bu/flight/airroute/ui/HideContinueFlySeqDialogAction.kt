/*
 * Closes the continue-sequence dialog by setting its visibility state to false; repeated calls
 * leave it false.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class HideContinueFlySeqDialogAction(private val showContinueFlySeqDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showContinueFlySeqDialog.value = false
    }
}

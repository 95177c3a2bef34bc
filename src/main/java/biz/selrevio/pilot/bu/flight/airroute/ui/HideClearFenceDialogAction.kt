/*
 * Hides the clear-fence dialog by setting its shared visibility flag to false when invoked.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

class HideClearFenceDialogAction(private val showClearFenceDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showClearFenceDialog.value = false
    }
}

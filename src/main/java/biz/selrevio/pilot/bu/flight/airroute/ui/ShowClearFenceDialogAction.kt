/*
 * Shows the clear-fence dialog by setting its visibility state to true; the fence itself is not
 * cleared here.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class ShowClearFenceDialogAction(private val showClearFenceDialogDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showClearFenceDialogDelegate.value = true
    }
}

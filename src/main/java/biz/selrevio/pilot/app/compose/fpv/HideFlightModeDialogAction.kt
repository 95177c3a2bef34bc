/*
 * Callable that hides the flight mode dialog by setting its visibility state to false; repeated
 * calls change nothing further.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class HideFlightModeDialogAction(
    private val showFlightModeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        showFlightModeDialog.value = false
    }
}

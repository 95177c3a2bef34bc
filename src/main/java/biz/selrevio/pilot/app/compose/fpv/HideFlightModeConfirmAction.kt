/*
 * Click action that closes the flight mode confirmation dialog by clearing its visibility flag.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class HideFlightModeConfirmAction(
    private val showFlightModeConfirmDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showFlightModeConfirmDialog.value = false
    }
}

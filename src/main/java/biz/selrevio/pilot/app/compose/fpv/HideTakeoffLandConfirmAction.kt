/*
 * Dismiss action for the takeoff/land confirmation dialog; it clears the flag and sends no flight
 * request.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class HideTakeoffLandConfirmAction(
    private val showTakeoffLandConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTakeoffLandConfirm.value = false
    }
}

/*
 * Closes the takeoff or landing confirmation without running it, unlike TakeoffLandConfirmAction.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

internal class HideTakeoffConfirmAction(
    private val showTakeoffLandConfirm: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showTakeoffLandConfirm.value = false
    }
}

/*
 * Flips the shared enableHide flag on each call, so two calls restore it.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.runtime.MutableState

internal class BevelToggleEnableHide(
    private val enableHide: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        enableHide.value = !enableHide.value
    }
}

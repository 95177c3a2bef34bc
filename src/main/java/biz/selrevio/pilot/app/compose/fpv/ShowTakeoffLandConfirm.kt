/*
 * Sets the takeoff/land confirmation flag to true on each call; repeating it while shown changes
 * nothing.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class ShowTakeoffLandConfirm(
    private val showTakeoffLandConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showTakeoffLandConfirm.value = true
    }
}

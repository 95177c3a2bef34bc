/*
 * Sends the frame's direction to onGimbalTurn when a callback is given, then collapses by setting
 * expand to false. The collapse happens even when the callback is null.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

class GimbalTurnAction(
    private val onGimbalTurn: ((Any?) -> Unit)?,
    private val frame: GimbalTurnData,
    private val expand: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (onGimbalTurn != null) {
            onGimbalTurn.invoke(frame.direction)
        }
        expand.value = false
    }
}

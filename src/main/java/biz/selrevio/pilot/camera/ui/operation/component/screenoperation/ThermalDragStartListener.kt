/*
 * Drag-start handler for the thermal stream: each call logs the long-press state and the start
 * point, then writes that point into both offset states.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

class ThermalDragStartListener(
    private val longPress: MutableState<Boolean>, private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>
) : (Offset) -> Unit {

    override fun invoke(startOffset: Offset) {
        handleDragStart(startOffset)
    }

    fun handleDragStart(startOffset: Offset) {
        Log2.debug(
            "onDragStart, longPress: ".plus(
                longPress
            ).plus(", offset: ").plus(startOffset),
            "ThermalStreamOperation"
        )
        // Setting both states to the same point makes a rectangle computed from their difference
        // zero-sized until the drag moves.
        this@ThermalDragStartListener.dragStarOffset.value = startOffset
        this@ThermalDragStartListener.offset.value = startOffset
    }

}

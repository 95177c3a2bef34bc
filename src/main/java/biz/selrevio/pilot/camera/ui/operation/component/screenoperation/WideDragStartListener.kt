/*
 * Drag-start handler for the wide stream: each call logs the long-press state and the start point,
 * writes the point into both the drag start and current offset states, and then runs an optional
 * callback.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

class WideDragStartListener(
    private val longPress: MutableState<Boolean>,
    private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>,
    private val onDragStart: (() -> Unit)?
) : (Offset) -> Unit {

    override fun invoke(startOffset: Offset) {
        handleDragStart(startOffset)
    }

    fun handleDragStart(startOffset: Offset) {
        Log2.debug(
            "onDragStart, longPress: ".plus(
                longPress
            ).plus(", offset: ").plus(startOffset),
            "WideStreamOperation"
        )
        this@WideDragStartListener.dragStarOffset.value = startOffset
        this@WideDragStartListener.offset.value = startOffset
        // Runs only after both states are updated; a null callback is skipped.
        onDragStart?.invoke()
    }

}

package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.x1
import b0.c_2
import app.log.Log2

class DragStartAction(
    private val longPress: x1<Boolean>,
    private val dragStarOffset: x1<c_2>,
    private val offset: x1<c_2>,
) : (c_2) -> Unit {
    override fun invoke(position: c_2) {
        onDragStart(position.a)
    }

    private fun onDragStart(offset: Long) {
        Log2.debug(
            "onDragStart, longPress: $longPress, offset: ${c_2.i(offset)}",
            "ZoomStreamOperation",
        )

        // Both offsets start at the same position. longPress is only logged here and is never
        // changed.
        m1_2.D(offset, dragStarOffset)
        m1_2.D(offset, this.offset)
    }
}

/*
 * A drag callback that adds each pointer movement to two stored offsets. The packed Long from c_2
 * is split by c_2.d into the X step and by c_2.e into the Y step.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.x1
import androidx.compose.ui.input.pointer.y_2
import b0.c_2
import callbacks.TwoArgCallback
import kotlin.jvm.internal.Lambda

class OffsetDragHandler(
    private val offsetX: x1,
    private val offsetY: x1
) : Lambda<Any?>(2), TwoArgCallback {

    override fun invoke(p1: Any?, p2: Any?) {
        // Only the a field of the c_2 argument is passed on to the typed overload.
        invoke(p1 as y_2, (p2 as c_2).a)
        return Unit
    }

    // Consumes the pointer change and shifts the offsets by the drag amount
    fun invoke(change: y_2, dragAmount: Long) {
        change.a()
        // Each offset state must hold a Number or the cast throws. For example, an offset of 10
        // with a step of 3.5 stores 13.5.
        offsetX.setValue((offsetX.getValue() as Number).toFloat() + c_2.d(dragAmount))
        offsetY.setValue((offsetY.getValue() as Number).toFloat() + c_2.e(dragAmount))
    }
}
